/*
 * Handles the snackbar's View action by starting the downloads activity from the web activity held
 * by the receiver that built the snackbar.
 */
package com.cylabex.acts;

import android.app.Activity;
import android.view.View;

import com.cylabex.acts.downloads.ActivityDownloads;

class DownloadsClickListener implements View.OnClickListener {
    final DownloadCompleteReceiver owner;

    DownloadsClickListener(DownloadCompleteReceiver receiver) {
        this.owner = receiver;
    }

    @Override
    public void onClick(View view) {
        Activity webActivity = owner.webActivity;
        webActivity.startActivity(ActivityDownloads.newIntent(webActivity));
    }
}
