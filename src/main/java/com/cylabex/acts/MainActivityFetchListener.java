/*
 * Activates freshly fetched remote config values on the activity only when the fetch task
 * succeeds; after a failed fetch the previously active values stay in use.
 */
package com.cylabex.acts;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class MainActivityFetchListener implements OnCompleteListener<Void> {
    final MainActivity activity;
    MainActivityFetchListener(MainActivity activity){
        this.activity =activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            activity.remoteConfig.activateFetched();

        }

    }
}
