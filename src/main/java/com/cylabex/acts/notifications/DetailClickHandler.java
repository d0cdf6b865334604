/*
 * Opens the screen for a tapped notification. The navigator builds an intent from the fragment's
 * activity and the notification, and the fragment starts it.
 */
package com.cylabex.acts.notifications;

import com.cylabex.acts.adapters.NotificationAdapter;
import com.cylabex.acts.data.Notification;
import com.cylabex.acts.navigation.ActivityNavigator;

class DetailClickHandler implements NotificationAdapter.NotificationListener {
    final NotificationsFragment fragment;

    DetailClickHandler(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNotificationClick(Notification notification) {
        fragment.startActivity(ActivityNavigator.resolveFeedIntent(fragment.getActivity(), notification));
    }
}
