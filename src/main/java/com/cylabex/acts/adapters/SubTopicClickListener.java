/*
 * Forwards a tap on a sub-topic row to the adapter's listener, passing the entry at the captured
 * position in adapter.topic's sub-topic list.
 */
package com.cylabex.acts.adapters;

import android.view.View;

class SubTopicClickListener implements View.OnClickListener {
	final DocumentSubTopicAdapter adapter;

	final int position;

	SubTopicClickListener(DocumentSubTopicAdapter adapter, int position) {
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.listener.onSubTopicClick(adapter.topic.getSubTopics().get(position));
	}
}
