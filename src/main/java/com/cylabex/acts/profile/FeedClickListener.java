/*
 * Click handler that opens one user's feed. It passes the member id as a string, the title "Feed",
 * the hosting activity and a feed endpoint to ActivityCommonModules.createUserIntent, then starts
 * the returned intent from the fragment.
 */
package com.cylabex.acts.profile;

import android.view.View;

import com.cylabex.acts.data.User;
import com.cylabex.acts.modules.remote.ActivityCommonModules;

class FeedClickListener implements View.OnClickListener {
    final ProfileFragment profileFragment;
    final User user;

    FeedClickListener(ProfileFragment profileFragment, User user) {
        this.profileFragment = profileFragment;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        profileFragment.startActivity(
                ActivityCommonModules
                        .createUserIntent(
                                String.valueOf(user.getMemberId()),
                                "Feed",
                                profileFragment.getActivity(),
                                "https://www.forum.example/api/common/get_feed_user_forum.asp"));
    }
}
