package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.PostData;

/** Sends the onActShow message to the listener.*/
class ActClickListener2 implements View.OnClickListener {
final FeedAdapter owner;
final PostData act;

ActClickListener2(FeedAdapter owner, PostData act) {
    this.owner = owner;
    this.act = act;
}

@Override
public void onClick(View v) {
    owner.listener.onItemClick(act);
}
}
