/*
 * Passes the notification bound to a row to the adapter's NotificationListener when the row is
 * clicked; the listener must already be set.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.Notification;

class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final Notification item;

    NotificationClickListener(NotificationAdapter adapter, Notification notification) {
        this.adapter = adapter;
        this.item = notification;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onNotificationClick(this.item);
    }
}
