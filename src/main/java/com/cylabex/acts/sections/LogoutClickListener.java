/*
 * Opens a confirmation dialog when the logout control is clicked. The dialog's title and message
 * come from the fragment's string resources, and the user's answer goes to a LogoutConfirmListener
 * that wraps this listener.
 */
package com.cylabex.acts.sections;

import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.dialogs.ConfirmDialog;

class LogoutClickListener implements View.OnClickListener {
    final SectionListFragment fragment;

    LogoutClickListener(SectionListFragment sectionListFragment) {
        this.fragment = sectionListFragment;
    }

    @Override
    public void onClick(View view) {
        ConfirmDialog dialog = ConfirmDialog.newInstance("notification_off",
                fragment.getResources().getString(R.string.confirm_logout_title),
                fragment.getResources().getString(R.string.confirm_logout_msg));
        dialog.setListener(new LogoutConfirmListener(this));
        dialog.show(fragment.getFragmentManager(), "");
    }
}
