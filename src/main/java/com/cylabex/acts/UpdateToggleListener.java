package com.cylabex.acts;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.dialog.ConfirmDialog;

class UpdateToggleListener implements ConfirmDialog.ConfirmDialogListener {
    final MainActivity activity;

    UpdateToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleOff() {
        activity.openPlayStore();
        b.b.a.a.a_2.y()
                .a(new b.b.a.a.s("Update App")
                        .a(activity.getResources().getString(R.string.app_name) + "-update", "off"));
    }

    @Override
    public void onToggleOn() {
        b.b.a.a.a_2.y()
                .a(new b.b.a.a.s("Update App")
                        .a(activity.getResources().getString(R.string.app_name) + "-update", "on"));
    }
}
