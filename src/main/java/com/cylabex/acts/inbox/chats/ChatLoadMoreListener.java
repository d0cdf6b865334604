/*
 * Fetches another page of chat messages when the list asks for more. It appends a null loading row
 * to the fragment's list, marks the fragment as loading, and calls the presenter's
 * refreshMessages. RefreshCallback then passes the result to appendMessages.
 */
package com.cylabex.acts.inbox.chats;

import java.util.HashMap;

class ChatLoadMoreListener implements com.cylabex.acts.adapters.LoadMoreListener{
    final ChatFragment fragment;

    ChatLoadMoreListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // a null entry stands for the loading row at the end of the list
        if (!fragment.loadingMore)
            fragment.messages.add(null);
        // The flag stops a repeated call from adding a second null row while a fetch is still
        // pending.
        fragment.loadingMore = true;
        fragment.adapter.notifyItemInserted(fragment.messages.size() - 1);
        HashMap<String, String> postData = new HashMap<>();
        postData.put("member_id", fragment.session.getMemberId());
        postData.put("pm_member", String.valueOf(fragment.conversation.getSenderId()));
        // Index size - 2 is the last real message, just before the null row. For example, five
        // messages plus the null row give size 6, so index 4 is read. With one message, size is 2
        // and no pm_id is sent.
        if (fragment.messages!=null && fragment.messages.size()>2)
           postData.put("pm_id", String.valueOf(fragment.messages.get(fragment.messages.size() - 2).getParentId()));
        fragment.presenter.refreshMessages(postData);
    }
}
