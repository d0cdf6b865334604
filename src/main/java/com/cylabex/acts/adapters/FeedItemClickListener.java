/*
 * Tap handler bound to one PostData: each click on its view forwards that post to the feed
 * adapter's listener through onItemClick.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.PostData;

/** Sends the onItemClick message to the listener.*/
class FeedItemClickListener implements View.OnClickListener {
final FeedAdapter owner;
final PostData act;

FeedItemClickListener(FeedAdapter owner, PostData act) {
    this.owner = owner;
    this.act = act;
}

@Override
public void onClick(View v) {
    owner.listener.onItemClick(act);
}
}
