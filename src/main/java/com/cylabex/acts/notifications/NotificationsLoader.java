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
    public void b(List<Notification> data) {
        super.b(data);

        if (i()) {
            return;

        }
        if (j()) {
            super.b(data);
        }
    }

    @Override
    public List<Notification> y() {
        return repository.getNotifications();
    }
}
