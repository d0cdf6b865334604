/*
 * Forwards a tap on a follower row to the adapter's listener, passing the entry read from
 * adapter.items at the position captured when this listener was made.
 */
package com.cylabex.acts.adapters;

import android.view.View;

class FollowerItemClickListener implements View.OnClickListener {
	final FollowerAdapter adapter;

	final int position;

	FollowerItemClickListener(FollowerAdapter adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onFollowerClick(adapter.items.get(position));
	}
}
