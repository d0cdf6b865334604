/*
 * Click handler for a post's author that starts the profile screen built by
 * ActivityProfile.newIntent from the post's member id, using the adapter's context.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.PostData;
import com.cylabex.acts.profile.ActivityProfile;

class ProfileClickListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final PostData member;

    ProfileClickListener(FeedAdapter adapter, PostData member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        adapter.context.startActivity(ActivityProfile.newIntent(member.getMemberId(), adapter.context));
    }
}
