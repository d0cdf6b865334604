/*
 * Reacts to any broadcast, ignoring its intent, by showing a snackbar on the web activity's
 * content view whose View action opens the downloads screen through DownloadsClickListener.
 */
package com.cylabex.acts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final ActivityCommonWeb webActivity;

    DownloadCompleteReceiver(ActivityCommonWeb activityCommonWeb) {
        this.webActivity = activityCommonWeb;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed or its action is tapped.
        Snackbar snackbar = Snackbar.make(webActivity.findViewById(android.R.id.content), "Download Complete", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("View", new DownloadsClickListener(this));
        snackbar.show();
    }
}
