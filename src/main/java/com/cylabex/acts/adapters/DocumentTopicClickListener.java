/*
 * Click handler for one topic row that toggles which topic is expanded through the static
 * DocumentTopic.sharedTitle. Clicking the expanded row collapses it in place. Clicking any other
 * row makes it the expanded one, asks the adapter to rebind every row, and attaches a nested
 * sub-topic list to the clicked row.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylabex.acts.data.DocumentTopic;

class DocumentTopicClickListener implements View.OnClickListener {
	final DocumentTopicAdapter adapter;

	/**
	 * Adapter index captured at bind time; it only points at the right topic while the list keeps
	 * that order.
	 */
	final int position;

	final DocumentTopicAdapter.DocumentTopicViewHolder holder;

	final LinearLayout subTopicContainer;

	DocumentTopicClickListener(DocumentTopicAdapter adapter, int position, DocumentTopicAdapter.DocumentTopicViewHolder holder, LinearLayout subTopicContainer) {
		this.adapter = adapter;

		this.position = position;

		this.holder = holder;

		this.subTopicContainer = subTopicContainer;
	}

	@Override
	public void onClick(View view) {
		if (DocumentTopic.sharedTitle != null) {
			if (adapter.topics.get(position).getTopicName().equals(DocumentTopic.sharedTitle)) {
				if (DocumentTopic.sharedTitle != null) {
					if (adapter.topics.get(position).getTopicName().equals(DocumentTopic.sharedTitle)) {
						adapter.topics.get(position).setExpanded(true);
						// Clearing the title leaves no topic expanded; the row is collapsed here
						// directly because no rebind is requested.
						DocumentTopic.sharedTitle = null;
						subTopicContainer.setVisibility(View.GONE);
						((ViewGroup) holder.itemView).removeView(holder.itemView.findViewWithTag("sub_topic_list"));
						holder.setExpanded(false);
					}
				}

				return;
			}
		}
		adapter.topics.get(position).setExpanded(true);
		DocumentTopic.sharedTitle = adapter.topics.get(position).getTopicName();
		// Rebinding makes every other row compare against the new title and collapse.
		adapter.notifyDataSetChanged();
		DocumentSubTopicAdapter subTopicAdapter = new DocumentSubTopicAdapter(adapter.context, adapter.topics.get(position));
		RecyclerView subTopicList = new RecyclerView(adapter.context);
		subTopicList.setTag("sub_topic_list");
		subTopicList.setFocusable(true);
		subTopicList.setClickable(true);
		subTopicList.setLayoutManager(new LinearLayoutManager(adapter.context));
		// This list reports sub-topic clicks to SubTopicIntentBuilder.
		subTopicAdapter.setListener(new SubTopicIntentBuilder(this));
		subTopicList.setAdapter(subTopicAdapter);
		((ViewGroup) holder.itemView).addView(subTopicList);
		holder.setExpanded(true);
	}
}
