package com.cylabex.acts.adapters;

import android.view.View;

class FileItemClickListener implements View.OnClickListener {
	final FeedAdapter adapter;

	final int position;

	FileItemClickListener(FeedAdapter adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onItemClick(adapter.items.get(position));
	}


}
