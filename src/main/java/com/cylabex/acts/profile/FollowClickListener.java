/*
 * Click handler for the Like button on another member's profile. It shows the follow spinner,
 * sends the viewer's and the profile's ids to the presenter, and disables the action button until
 * showFollowResult or showLikeButton enables it again.
 */
package com.cylabex.acts.profile;

import android.util.Log;
import android.view.View;

import java.util.HashMap;

class FollowClickListener implements View.OnClickListener {
    final ProfileFragment profileFragment;

    FollowClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(View view) {
        Log.d("FrProfile", "onClick: ");
        profileFragment.followLoaderView.setVisibility(View.VISIBLE);
        // member_id is the logged-in viewer from the session; friend_id and item_id both carry the
        // profile's member id.
        HashMap<String, String> params = new HashMap<>();
        params.put("member_id", String.valueOf(profileFragment.session.getMemberId()));
        params.put("friend_id", String.valueOf(profileFragment.memberId));
        params.put("module_name", "profile");
        params.put("item_id", String.valueOf(profileFragment.memberId));

        profileFragment.presenter.loadFollowState(params);

        profileFragment.settingsButton.setEnabled(false);
    }
}
