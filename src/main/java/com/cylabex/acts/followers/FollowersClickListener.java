/*
 * Opens the profile screen for a tapped follower, building the intent from the user's member id
 * and the fragment's context.
 */
package com.cylabex.acts.followers;

import com.cylabex.acts.adapters.FollowerAdapter;
import com.cylabex.acts.data.User;
import com.cylabex.acts.profile.ActivityProfile;

class FollowersClickListener implements FollowerAdapter.FollowerSelectionListener {
    final FollowersFragment fragment;

    FollowersClickListener(FollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollowerClick(User user) {
        // This works only while the fragment has a context to start the activity from.
        fragment.getContext().startActivity(ActivityProfile.newIntent(user.getMemberId(), fragment.getContext()));
    }
}
