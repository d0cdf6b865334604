/*
 * Forwards a tap on a feed row to the FeedAdapter's listener with the entry at the captured
 * position. The cast throws ClassCastException if that entry is not PostData.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.PostData;

class FileItemClickListener implements View.OnClickListener {
	final FeedAdapter adapter;

	final int position;

	FileItemClickListener(FeedAdapter adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick((PostData) adapter.items.get(position));
	}


}
