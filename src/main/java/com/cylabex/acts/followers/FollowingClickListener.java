/*
 * Opens the profile screen for a tapped followed user, building the intent from that user's member
 * id and the fragment's context.
 */
package com.cylabex.acts.followers;

import com.cylabex.acts.adapters.FollowerAdapter;
import com.cylabex.acts.data.User;
import com.cylabex.acts.profile.ActivityProfile;

class FollowingClickListener implements FollowerAdapter.FollowerSelectionListener {
    final FollowingFragment fragment;

    FollowingClickListener(FollowingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollowerClick(User user) {
        // This works only while the fragment has a context to start the activity from.
        fragment.getContext().startActivity(ActivityProfile.newIntent(user.getMemberId(),fragment.getContext()));
    }
}
