/*
 * Handles a tap on a download row. An unpinned item is sent to the adapter's listener, re-read
 * from adapter.downloads at the captured position rather than taken from the stored item. A pinned
 * item shows a "Downloading" toast instead.
 */
package com.cylabex.acts.adapters;

import android.view.View;
import android.widget.Toast;

import com.cylabex.acts.data.PostData;

class DownloadItemClickListener implements View.OnClickListener {
	final DownloadListAdapter adapter;

	final PostData item;

	final int position;

	DownloadItemClickListener(DownloadListAdapter adapter, PostData item, int position) {
		this.adapter = adapter;

		this.item = item;

		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (!item.isPinned())
			adapter.listener.onItemClick(adapter.downloads.get(position));
		else
			Toast.makeText(adapter.context, "Downloading", Toast.LENGTH_LONG).show();
	}
}
