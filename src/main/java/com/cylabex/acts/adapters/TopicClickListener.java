/*
 * Passes the ActItem captured at bind time to the CommonLocalDataAdapter's TopicSelectionListener
 * when its row is tapped; the item is fixed at creation and not looked up again by position.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.ActItem;

class TopicClickListener implements View.OnClickListener {
	final CommonLocalDataAdapter adapter;

	final ActItem item;

	TopicClickListener(CommonLocalDataAdapter adapter, ActItem item) {
		this.adapter = adapter;

		this.item = item;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onTopicClick(item);
	}
}
