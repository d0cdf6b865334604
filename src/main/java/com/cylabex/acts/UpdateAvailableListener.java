package com.cylabex.acts;

import android.content.IntentSender;

import com.google.android.play.core.tasks.OnSuccessListener;

/** Starts an immediate update when one is available and that update type is allowed. */
class UpdateAvailableListener implements OnSuccessListener<b.d.b.c.a.a.a_2> {
    final MainActivity activity;
    UpdateAvailableListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(b.d.b.c.a.a.a_2 info) {
        // 2: update available, 1: immediate update type
        if (info.a() == 2 && info.b(1)) {
            try {
                this.activity.updateManager.a(info, 1, this.activity, MainActivity.MY_REQUEST_CODE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
