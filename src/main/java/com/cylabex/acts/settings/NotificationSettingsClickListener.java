/*
 * Opens the notification settings screen from its settings entry, starting the intent from
 * ActivityNotificationPreference.createIntent through the fragment.
 */
package com.cylabex.acts.settings;

import android.view.View;

class NotificationSettingsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    NotificationSettingsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(ActivityNotificationPreference.createIntent(fragment.getActivity()));
    }
}
