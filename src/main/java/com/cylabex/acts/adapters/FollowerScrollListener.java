/*
 * Requests the next page of followers while scrolling. When the adapter is not already loading and
 * the position check passes, it calls the optional loadMoreListener and sets adapter.loading.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.RecyclerView;

class FollowerScrollListener extends RecyclerView.OnScrollListener {
	final FollowerAdapter adapter;

	final CustomLinearLayoutManager layoutManager;

	FollowerScrollListener(FollowerAdapter adapter, CustomLinearLayoutManager layoutManager) {
		super();
		this.adapter = adapter;
		this.layoutManager = layoutManager;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);

		// The locals hold, in order, the total item count, the last visible position and the first
		// visible position. The check fires when total <= last + first: 20 items with first 5 and
		// last 15 gives 20 <= 20, so a load starts.
		int firstVisibleItem = layoutManager.getItemCount();
		int visibleItemCount = layoutManager.findLastVisibleItemPosition();
		int totalItemCount = layoutManager.findFirstVisibleItemPosition();

		if (!adapter.loading && firstVisibleItem <= (visibleItemCount + totalItemCount)) {
			if (adapter.loadMoreListener != null)
				adapter.loadMoreListener.onLoadMore();
			// The flag is set even without a listener, so no further loads start until loading is
			// set back to false.
			adapter.loading = true;
		}
	}
}
