/*
 * Scroll handler for the messages list that asks the adapter's LoadMoreListener for more messages
 * when the end of the list is reached. It then sets the adapter's loading flag, so no further
 * request is made until setLoaded clears it.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final MessagesAdapter messagesAdapter;

    LoadMoreScrollListener(MessagesAdapter messagesAdapter) {
        this.messagesAdapter = messagesAdapter;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        this.messagesAdapter.totalCount = this.messagesAdapter.layoutManager.getItemCount();
        this.messagesAdapter.visibleCount = this.messagesAdapter.layoutManager.findLastVisibleItemPosition();
        int firstVisibles = this.messagesAdapter.layoutManager.findFirstVisibleItemPosition();
        // Ask for more messages once the end of the list comes into view
        if (!this.messagesAdapter.loading && this.messagesAdapter.totalCount <= firstVisibles + this.messagesAdapter.visibleCount) {
            if (this.messagesAdapter.listener != null) {
                this.messagesAdapter.listener.onLoadMore();
            }
            this.messagesAdapter.loading = true;
        }
    }
}
