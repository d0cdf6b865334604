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
        b.b.a.a.a_2 instance = b.b.a.a.a_2.y();
        b.b.a.a.s event = new b.b.a.a.s("Notification");
        event.a(owner.activity.getResources().getString(R.string.app_name) + "-" + "notification", "off");
        instance.a(event);

    }

    @Override
    public void onCancel() {
        //cancel
        owner.activity.getSharedPreferences("act_pref", Context.MODE_PRIVATE).edit().putBoolean("notify_me", true).commit();
        owner.activity.mSwichNotiication.setChecked(true);
        b.b.a.a.a_2 instance = b.b.a.a.a_2.y();
        b.b.a.a.s event = new b.b.a.a.s("Notification");
        event.a(owner.activity.getResources().getString(R.string.app_name) + "-" + "notification", "on");
        instance.a(event);
    }
}
