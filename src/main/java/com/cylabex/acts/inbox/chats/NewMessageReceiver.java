/*
 * On a new-message broadcast, cancels the matching system notification and reloads the fragment's
 * messages without showing the loader.
 */
package com.cylabex.acts.inbox.chats;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NewMessageReceiver extends BroadcastReceiver {
    final ChatFragment fragment;

    NewMessageReceiver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Integer.parseInt throws NumberFormatException if this extra is missing or not numeric,
        // so each broadcast must carry a numeric notification_id.
        String notification_id = intent.getStringExtra("notification_id");
        NotificationManager notificationManager =
                (NotificationManager) fragment.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(Integer.parseInt(notification_id));
        fragment.loadMessages(false);
    }
}
