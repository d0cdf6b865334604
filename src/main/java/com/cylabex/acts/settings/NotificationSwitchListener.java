/*
 * Reacts to the notification switch on ActivityNotificationPreference. Switching on stores true at
 * once. Switching off stores nothing yet and instead shows a confirmation dialog, whose answer
 * NotificationOffCallback applies.
 */
package com.cylabex.acts.settings;

import android.content.Context;
import android.widget.CompoundButton;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.dialogs.ConfirmDialog;

class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ActivityNotificationPreference activity;

    NotificationSwitchListener(ActivityNotificationPreference activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (!isChecked) {
            // Dismisses a dialog still attached from an earlier toggle, so that only one is shown
            // at a time.
            if (activity.notificationDialog != null && activity.notificationDialog.isAdded()) {
                activity.notificationDialog.dismiss();
            }

            activity.notificationDialog = ConfirmDialog.newInstance("notification_off",
                    activity.getResources().getString(R.string.notification_off_title),
                    activity.getResources().getString(R.string.notification_off_msg));
            // Not cancelable, so a back press or a tap outside cannot close it without the user
            // choosing confirm or cancel.
            activity.notificationDialog.setCancelable(false);
            activity.notificationDialog.setListener(new NotificationOffCallback(this));
            activity.notificationDialog.show(activity.getSupportFragmentManager(), "Notification Off");


        } else {
            activity.getSharedPreferences("act_pref", Context.MODE_PRIVATE).edit().putBoolean("notify_me", true).commit();
        }
    }
}
