/*
 * Passes a ready feed stream to the data manager for parsing, and a TabResponseHandler routes the
 * parsed tabs back to the listener.
 */
package com.cylabex.acts.notification;

import com.cylabex.acts.data.account.DataManager;

import java.io.InputStream;

public class NotificationTabsLoader implements TabFileReader {

    private DataManager repository;
    /**
     * Package-private so TabResponseHandler can reach it.
     */
    TabListListener listener;

    public NotificationTabsLoader(DataManager repository, TabListListener listener) {
        this.repository = repository;
        this.listener = listener;
    }


    @Override
    public void onStreamReady(InputStream stream) {
        repository.parseFeedStream(stream, new TabResponseHandler(this));
    }
}
