/*
 * Opens a popup menu anchored to the tapped overflow view, inflated from the downloads menu
 * resource. Its selections go to a DownloadMenuItemListener, which reaches the listener and the
 * row's item back through this object's adapter and item fields.
 */
package com.cylabex.acts.adapters;

import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.PostData;

class DownloadOverflowClickListener implements View.OnClickListener {
	final DownloadListAdapter adapter;

	final PostData item;

	DownloadOverflowClickListener(DownloadListAdapter adapter, PostData item) {
		this.adapter = adapter;

		this.item = item;
	}

	@Override
	public void onClick(View view) {
		// A fresh popup is built on every tap, so no menu state carries over between taps.
		PopupMenu popup = new PopupMenu(adapter.context, view);
		MenuInflater menuInflater = popup.getMenuInflater();
		menuInflater.inflate(R.menu.menu_file_downloads, popup.getMenu());
		popup.setOnMenuItemClickListener(new DownloadMenuItemListener(this));
		popup.show();
	}
}
