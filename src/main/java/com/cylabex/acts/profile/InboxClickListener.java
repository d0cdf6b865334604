/*
 * Click handler, wired only on the viewer's own profile, that starts the inbox activity from the
 * hosting fragment's activity.
 */
package com.cylabex.acts.profile;

import android.view.View;

import com.cylabex.acts.inbox.ActivityInbox;

class InboxClickListener implements View.OnClickListener {
    InboxClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    final ProfileFragment profileFragment;

    @Override
    public void onClick(View view) {
        profileFragment.startActivity(ActivityInbox.createIntent(profileFragment.getActivity()));
    }
}
