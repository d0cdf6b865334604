/*
 * Handles both outcomes of a confirm dialog about updating the app: confirming opens the Play
 * Store through the activity, while cancelling does not. Each outcome logs an "Update App" event
 * to Answers keyed by the app name plus "-update", with confirm recording "off" and cancel
 * recording "on".
 */
package com.cylabex.acts;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.dialogs.ConfirmDialog;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

class UpdateToggleListener implements ConfirmDialog.ConfirmDialogListener {
    final MainActivity activity;

    UpdateToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.openPlayStore();
        Answers.getInstance()
                .logCustom(new CustomEvent("Update App")
                        .putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-update", "off"));
    }

    @Override
    public void onCancel() {
        Answers.getInstance()
                .logCustom(new CustomEvent("Update App")
                        .putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-update", "on"));
    }
}
