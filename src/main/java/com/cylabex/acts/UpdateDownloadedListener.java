package com.cylabex.acts;

import android.content.IntentSender;

import com.google.android.play.core.tasks.OnSuccessListener;

/** Resumes an immediate update that is already in progress once the app update info arrives. */
class UpdateDownloadedListener implements OnSuccessListener<com.google.android.play.core.appupdate.AppUpdateInfo> {
    final MainActivity activity;
    UpdateDownloadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        // 3: developer-triggered update in progress
        if (info.updateAvailability() == 3) {
            try {
                // 1: immediate update type
                this.activity.updateManager.startUpdateFlowForResult(info, 1, this.activity, MainActivity.MY_REQUEST_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
