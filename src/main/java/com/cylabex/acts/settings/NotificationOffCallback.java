/*
 * Handles the answer to the dialog that NotificationSwitchListener shows when notifications are
 * switched off. Confirming stores false under "notify_me"; cancelling stores true and checks the
 * switch again. Each path logs an Answers "Notification" event whose attribute key is the app name
 * plus "-notification", with the value "off" or "on". For example, app name "Acts" gives the key
 * "Acts-notification".
 */
package com.cylabex.acts.settings;

import android.content.Context;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.dialogs.ConfirmDialog;

class NotificationOffCallback implements ConfirmDialog.ConfirmDialogListener {

    final NotificationSwitchListener owner;

    NotificationOffCallback(NotificationSwitchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        //ok
        owner.activity.getSharedPreferences("act_pref", Context.MODE_PRIVATE).edit().putBoolean("notify_me", false).commit();
        com.crashlytics.android.answers.Answers instance = com.crashlytics.android.answers.Answers.getInstance();
        com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Notification");
        event.putCustomAttribute(owner.activity.getResources().getString(R.string.app_name) + "-" + "notification", "off");
        instance.logCustom(event);

    }

    @Override
    public void onCancel() {
        //cancel
        owner.activity.getSharedPreferences("act_pref", Context.MODE_PRIVATE).edit().putBoolean("notify_me", true).commit();
        // Checking the switch again fires NotificationSwitchListener with isChecked true, which
        // writes true once more, so the flag ends up true either way.
        owner.activity.mSwichNotiication.setChecked(true);
        com.crashlytics.android.answers.Answers instance = com.crashlytics.android.answers.Answers.getInstance();
        com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Notification");
        event.putCustomAttribute(owner.activity.getResources().getString(R.string.app_name) + "-" + "notification", "on");
        instance.logCustom(event);
    }
}
