/*
 * Asks for confirmation before logging out: a tap shows a ConfirmDialog with the logout title and
 * message, and LogoutConfirmListener receives the answer.
 */
package com.cylabex.acts.settings;

import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.dialogs.ConfirmDialog;

class LogoutClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    LogoutClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = ConfirmDialog.newInstance("notification_off", fragment.getResources().getString(R.string.confirm_logout_title), fragment.getResources().getString(R.string.confirm_logout_msg));
        // The listener gets this object and, through it, the fragment.
        dialog.setListener(new LogoutConfirmListener(this));
        dialog.show(fragment.getFragmentManager(), "Logout");
    }
}
