/*
 * Opens the inbox screen when its settings entry is tapped, building the intent with
 * ActivityInbox.createIntent from the fragment's host activity.
 */
package com.cylabex.acts.settings;

import android.view.View;

import com.cylabex.acts.inbox.ActivityInbox;

class InboxClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    InboxClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().startActivity(ActivityInbox.createIntent(fragment.getActivity()));
    }
}
