/*
 * Click handler that forwards the post's tag id, tag name and module name to the feed adapter's
 * listener through onLinkClick.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.PostData;

/** Sends the onTagShow message to the listener.*/
class ActInfoClickListener implements View.OnClickListener {
final FeedAdapter owner;
final PostData act;

ActInfoClickListener(FeedAdapter owner, PostData act) {
    this.owner = owner;
    this.act = act;
}

@Override
public void onClick(View v) {
    owner.listener.onLinkClick(act.getTagId(), act.getTagName(),act.getModuleName());
}


}
