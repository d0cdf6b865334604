/*
 * Scroll listener that drives paging for InboxAdapter. Each scroll stores the item count in
 * totalCount and the last visible position in previousTotal. When not loading and the end is near,
 * it calls loadMoreListener.onLoadMore and sets loading.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.RecyclerView;

class InboxScrollListener extends RecyclerView.OnScrollListener {
    final InboxAdapter adapter;
    final CustomLinearLayoutManager layoutManager;

    InboxScrollListener(InboxAdapter adapter, CustomLinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        adapter.totalCount = layoutManager.getItemCount();
        adapter.previousTotal = layoutManager.findLastVisibleItemPosition();
        int visibleThreshold = layoutManager.findFirstVisibleItemPosition();
        // Only the loading flag stops repeat requests here, and it is set even when no listener is
        // attached. For example, 30 items with last visible 25 and first visible 10 gives 30 <=
        // 35, which triggers a load.
        if (!adapter.loading && adapter.totalCount <=
                (adapter.previousTotal + visibleThreshold)) {
            if (adapter.loadMoreListener != null) {
                adapter.loadMoreListener.onLoadMore();
            }
            adapter.loading = true;
        }
    }
}
