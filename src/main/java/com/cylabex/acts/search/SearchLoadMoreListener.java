/*
 * Pages search results: each load-more trigger calls the activity's loadMore only when its adapter
 * is not already loading, avoiding overlapping requests.
 */
package com.cylabex.acts.search;

import com.cylabex.acts.adapters.LoadMoreListener;

class SearchLoadMoreListener implements LoadMoreListener {

    final ActivitySearch activity;

    SearchLoadMoreListener(ActivitySearch search) {
        this.activity = search;
    }

    @Override
    public void onLoadMore() {
        if (!activity.adapter.isLoading()) {
            activity.loadMore();
        }
    }
}
