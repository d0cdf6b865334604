/*
 * Click handler on the followers count that opens the followers/following screen for
 * ProfilePicFragment's member, which it reads at click time.
 */
package com.cylabex.acts.profile;

import android.view.View;

import com.cylabex.acts.followers.ActivityFollowersFollowing;

class FollowersClickListener implements View.OnClickListener {
    final ProfilePicFragment profilePicFragment;

    FollowersClickListener(ProfilePicFragment profilePicFragment) {
        this.profilePicFragment = profilePicFragment;
    }

    @Override
    public void onClick(View view) {
        profilePicFragment.startActivity(ActivityFollowersFollowing
                .newIntent(profilePicFragment.member,
                        profilePicFragment.getActivity()));
    }
}
