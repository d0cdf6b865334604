/*
 * Click handler for one inbox row that hands the row's Conversation to
 * adapter.listener.onConversationClick, so that listener must be non-null by the time of a click.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.inbox.Conversation;

class InboxItemClickListener implements View.OnClickListener {
    final InboxAdapter adapter;
    final Conversation item;

    InboxItemClickListener(InboxAdapter adapter, Conversation item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onConversationClick(item);
    }
}
