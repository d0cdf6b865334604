/*
 * Click handler that opens the profile screen for the member behind one act, started from the
 * owning adapter's context.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.PostData;
import com.cylabex.acts.profile.ActivityProfile;

/** Opens the profile of the member who posted the act.*/
class ProfileClickListener2 implements View.OnClickListener {
final FeedAdapter owner;
final PostData act;

ProfileClickListener2(FeedAdapter owner, PostData act) {
    this.owner = owner;
    this.act = act;
}

@Override
public void onClick(View v) {
    // The member id is read on each click, from the act given at construction.
    owner.context.startActivity(ActivityProfile.newIntent(act.getMemberId(),owner.context));
}
}
