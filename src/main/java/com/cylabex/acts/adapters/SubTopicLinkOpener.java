/*
 * Sub-topic click handler that opens the sub-topic URL with an ACTION_VIEW intent, started from
 * the topic adapter's context so the system picks an app able to show it.
 */
package com.cylabex.acts.adapters;

import android.content.Intent;
import android.net.Uri;

import com.cylabex.acts.data.DocumentTopic;

class SubTopicLinkOpener implements DocumentSubTopicAdapter.SubTopicSelectionListener {
	final DocumentTopicAdapter adapter;

	SubTopicLinkOpener(DocumentTopicAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSubTopicClick(DocumentTopic.SubTopic subTopic) {
		Uri uri = Uri.parse(subTopic.getSubTopicUrl());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		adapter.context.startActivity(intent);
	}
}
