/*
 * Scroll listener that drives paging for FeedAdapter. On each scroll it stores the item count in
 * adapter.layoutMode and the last visible position in adapter.viewMode. When the end is near, it
 * calls adapter.adCallback.onLoadMore and sets pending, which blocks further requests while it
 * stays true.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.RecyclerView;

class FeedScrollListener extends RecyclerView.OnScrollListener {
    final FeedAdapter adapter;
    final CustomLinearLayoutManager layoutManager;

    FeedScrollListener(FeedAdapter adapter, CustomLinearLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        adapter.layoutMode = layoutManager.getItemCount();
        adapter.viewMode = layoutManager.findLastVisibleItemPosition();
        int visibleThreshold = layoutManager.findFirstVisibleItemPosition();
        // Both loading and pending must be false. For example, with 20 items, last visible 14 and
        // first visible 6, the check is 20 <= 14 + 6, so more is requested.
        if (!adapter.loading && !adapter.pending && adapter.layoutMode <=
                (adapter.viewMode + visibleThreshold)) {
            if (adapter.adCallback != null) {
                adapter.adCallback.onLoadMore();
            }
            adapter.pending = true;
        }
    }
}
