/*
 * Forwards a tapped inbox row from the adapter to the fragment's listener, passing the chosen
 * Conversation on unchanged.
 */
package com.cylabex.acts.inbox;

import com.cylabex.acts.adapters.InboxAdapter;

class ConversationClickHandler implements InboxAdapter.InboxItemListener {
    final InboxFragment fragment;

    ConversationClickHandler(InboxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConversationClick(Conversation conversation) {
        fragment.listener.onConversationSelected(conversation);
    }
}
