package com.cylabex.acts;

import android.content.IntentSender;

import com.google.android.play.core.tasks.OnSuccessListener;

/** Starts an immediate update when one is available and that update type is allowed. */
class UpdateAvailableListener implements OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo> {
    final MainActivity activity;
    UpdateAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        // 2: update available, 1: immediate update type
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1)) {
            try {
                this.activity.updateManager.startUpdateFlowForResult(info, 1, this.activity, MainActivity.MY_REQUEST_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
