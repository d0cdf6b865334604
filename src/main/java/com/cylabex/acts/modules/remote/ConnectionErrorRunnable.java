package com.cylabex.acts.modules.remote;

import android.support.design.widget.Snackbar;

import com.crashlytics.android.Crashlytics;

/**
 * Clears the trailing loading placeholder from the feed and shows a connection-error snackbar.
 */
class ConnectionErrorRunnable implements Runnable {
    final CommonModuleFragment fragment;

    ConnectionErrorRunnable(CommonModuleFragment moduleFragment) {
        this.fragment = moduleFragment;
    }

    @Override
    public void run() {
        // If items is empty, get(-1) throws. The catch below logs it, and no snackbar is shown.
        try {
            // drop the trailing loading placeholder
            if (this.fragment.items.get(this.fragment.items.size() - 1) == null) {
                this.fragment.items.remove(this.fragment.items.size() - 1);
                // Size after removal equals the old last index. With 5 items, index 4 is removed
                // and position 4 is notified.
                this.fragment.adapter.notifyItemRemoved(this.fragment.items.size());
                this.fragment.adapter.clearPending();
            }
            // One snackbar is created per fragment and reused. It is shown only when not already
            // visible.
            if (this.fragment.snackbar == null) {
                this.fragment.snackbar = Snackbar.make(this.fragment.getView(), "Please check your connection", Snackbar.LENGTH_LONG);
            }
            if (this.fragment.snackbar != null && !this.fragment.snackbar.isShown()) {
                this.fragment.snackbar.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
