/*
 * Sends a tap on the history entry to loadNotificationHistory. The ButterKnife debouncing base
 * class drops taps that come in quick succession and calls doClick for the rest.
 */
package com.cylabex.acts.settings;

import android.view.View;

class NotificationHistoryClickListener extends butterknife.internal.DebouncingOnClickListener {

    final ActivityNotificationPreference_ViewBinding binding;
    final ActivityNotificationPreference activity;

    NotificationHistoryClickListener(ActivityNotificationPreference_ViewBinding binding, ActivityNotificationPreference activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.loadNotificationHistory();
    }
}
