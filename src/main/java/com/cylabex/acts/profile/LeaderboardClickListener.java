/*
 * Click handler for the reward strip that starts the leaderboard activity with the title
 * "Leaderboard" and a leaderboard endpoint.
 */
package com.cylabex.acts.profile;

import android.view.View;

import com.cylabex.acts.leaderboard.ActivityLeaderBoard;

class LeaderboardClickListener implements View.OnClickListener {
    final ProfileFragment profileFragment;

    LeaderboardClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(View view) {
        profileFragment.startActivity(ActivityLeaderBoard.createIntent(
                profileFragment.getActivity(),
                "Leaderboard",
                "https://www.forum.example/api/common/get_leaderboard.asp"
        ));
    }
}
