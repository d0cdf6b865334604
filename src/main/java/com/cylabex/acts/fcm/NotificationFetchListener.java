/*
 * Handles the result of a notification fetch by storing the count of the first loaded list in the
 * service's session and showing a notification that opens ActivityNotification.
 */
package com.cylabex.acts.fcm;

import android.content.Intent;
import android.util.Log;

import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.notification.ActivityNotification;

import java.util.ArrayList;

class NotificationFetchListener implements DataCallbacks.DataCallback {
    final FCMService service;

    NotificationFetchListener(FCMService service) {
        this.service = service;
    }

    @Override
    public void onNotificationsLoaded(ArrayList notifications) {
        // The first element must itself be a list, and its size becomes the stored notification
        // count.
        service.session.setNoOfNotifications(((ArrayList) notifications.get(0)).size());
        Intent intent = ActivityNotification.newIntent(service.getApplicationContext());
        service.showNotification("New notification", "Tap to view notifications", intent);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        // Errors are only logged, so no notification is shown.
        Log.d("FCMService", "onError: " + error.getMessage());
    }

    /**
     * Settings results are ignored here.
     */
    @Override
    public void onResult(AppSettings appSettings) {

    }
}
