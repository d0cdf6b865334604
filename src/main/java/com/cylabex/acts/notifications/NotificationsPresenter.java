/*
 * Drives the notifications screen. loadNotifications starts loader id 0 through the loader
 * manager, which gets the prebuilt NotificationsLoader from onCreateLoader, and the finished list
 * goes to the view.
 */
package com.cylabex.acts.notifications;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;

import com.cylabex.acts.data.Notification;
import com.cylabex.acts.data.account.DataManager;

import java.util.List;

public class NotificationsPresenter implements NotificationsContract, LoaderManager.LoaderCallbacks<List<Notification>> {

    private DataManager repository;
    private NotificationsView view;
    private LoaderManager loaderManager;
    private NotificationsLoader loader;

    public NotificationsPresenter(DataManager repository, NotificationsView view, LoaderManager loaderManager, NotificationsLoader loader) {
        this.repository = repository;
        this.view = view;
        this.loaderManager = loaderManager;
        this.loader = loader;
    }

    @Override
    public Loader<List<Notification>> onCreateLoader(int id, Bundle args) {
        // Returns the loader passed to the constructor instead of creating one, so id and args are
        // ignored.
        return loader;
    }

    public void loadNotifications() {
        // initLoader reuses an existing loader for id 0, but forceLoad still starts a new
        // background load, so every call fetches again.
        loaderManager.initLoader(0, null, this).forceLoad();
    }

    @Override
    public void onLoadFinished(Loader<List<Notification>> loader, List<Notification> data) {
        Log.d("NotificationsPresenter", "onLoadFinished: " + data);
        // A null result and an empty list both show the same "No notifications found" error.
        if (data != null && data.size() != 0)
            view.showNotifications(data);
        else
            view.showError("No notifications found");
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }
}
