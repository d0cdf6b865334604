/*
 * Receives the notification feed result requested by ActivityNavigator.resolveFeedIntent for type
 * 2. It writes the notification list intent into the one-element array it shares with that method.
 * Errors and app settings leave the array unchanged.
 */
package com.cylabex.acts.navigation;

import android.content.Intent;

import com.facebook.FacebookSdk;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.notification.ActivityNotification;

import java.util.ArrayList;

final class FeedLoadCallbackHolder implements DataCallbacks.DataCallback {
    final AppPreferences session;
    final Intent[] intents;

    FeedLoadCallbackHolder(AppPreferences appPreferences, Intent[] intents) {
        this.session = appPreferences;
        this.intents = intents;
    }

    @Override
    public void onDataLoaded(ArrayList arrayList) {
        // The first element of the loaded list must itself be a list, and its size becomes the
        // stored notification count; five entries store 5.
        session.setNoOfNotifications(((ArrayList) arrayList.get(0)).size());
        intents[0] = ActivityNotification.newIntent(FacebookSdk.getApplicationContext());
    }

    @Override
    public void onError(ApiErrorTypes.ApiError apiError) {

    }

    @Override
    public void onAppSettingsLoaded(AppSettings appSettings) {

    }
}
