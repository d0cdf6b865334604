/*
 * Handles a tap on the notifications view by zeroing the stored notification count, then opening
 * the local notifications screen.
 */
package com.cylabex.acts;

import android.view.View;

import com.cylabex.acts.notifications.ActivityNotificationsLocal;

final class NotificationsClickListener implements View.OnClickListener {
    final AppPreferences preferences;
    final BaseActivity activity;

    NotificationsClickListener(AppPreferences preferences, BaseActivity activity) {
        this.preferences = preferences;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // make counter 0
        preferences.setNoOfNotifications(0);
        // The count is committed first, so the opened screen reads zero.
        activity.startActivity(ActivityNotificationsLocal.newIntent(activity));

    }
}
