package com.cylabex.acts;

import android.content.IntentSender;

import com.google.android.play.core.tasks.OnSuccessListener;

/** Resumes an immediate update that is already in progress once the app update info arrives. */
class UpdateDownloadedListener implements OnSuccessListener<b.d.b.c.a.a.a_2> {
    final MainActivity activity;
    UpdateDownloadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(b.d.b.c.a.a.a_2 info) {
        // 3: developer-triggered update in progress
        if (info.a() == 3) {
            try {
                // 1: immediate update type
                this.activity.updateManager.a(info, 1, this.activity, MainActivity.MY_REQUEST_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
