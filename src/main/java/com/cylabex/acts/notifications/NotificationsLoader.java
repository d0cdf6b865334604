/*
 * Fetches notifications from the data manager on a background thread and delivers them through the
 * loader manager.
 */
package com.cylabex.acts.notifications;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.cylabex.acts.data.Notification;
import com.cylabex.acts.data.account.DataManager;

import java.util.List;

public class NotificationsLoader extends AsyncTaskLoader<List<Notification>> {

    private DataManager repository;

    public NotificationsLoader(Context context, DataManager repository) {
        super(context);
        this.repository = repository;

    }


    @Override
    public void deliverResult(List<Notification> data) {
        super.deliverResult(data);

        // A reset loader returns here, before the started-state delivery below.
        if (isReset()) {
            return;

        }
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    public List<Notification> loadInBackground() {
        // Runs off the main thread, so the repository call may block.
        return repository.getNotifications();
    }
}
