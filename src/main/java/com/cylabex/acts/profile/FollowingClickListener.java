/*
 * Click handler on the following count; it builds the same followers/following intent from
 * ProfilePicFragment's member as the followers handler.
 */
package com.cylabex.acts.profile;

import android.view.View;

import com.cylabex.acts.followers.ActivityFollowersFollowing;

class FollowingClickListener implements View.OnClickListener {
    final ProfilePicFragment profilePicFragment;

    FollowingClickListener(ProfilePicFragment profilePicFragment) {
        this.profilePicFragment = profilePicFragment;
    }

    @Override
    public void onClick(View view) {
        profilePicFragment.startActivity(ActivityFollowersFollowing
                .newIntent(profilePicFragment.member,
                        profilePicFragment.getActivity()));
    }
}
