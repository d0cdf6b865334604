/*
 * Handles choices in a download row's overflow menu: the delete entry asks the adapter's listener
 * to delete the row's item. Every choice returns false, so the click is reported as not consumed.
 */
package com.cylabex.acts.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.cylabex.accountingstandards.R;

class DownloadMenuItemListener implements PopupMenu.OnMenuItemClickListener {
	final DownloadOverflowClickListener owner;

	DownloadMenuItemListener(DownloadOverflowClickListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.delete:
				owner.adapter.listener.onDeleteRequested(owner.item);
		}
		return false;
	}
}
