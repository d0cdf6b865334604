/*
 * On each load-more callback, asks for the next page only if the adapter reports no load in
 * progress, so repeated callbacks don't stack requests.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.adapters.LoadMoreListener;

class PagingListener implements LoadMoreListener {
    final CommonModuleFragment fragment;

    PagingListener(CommonModuleFragment fragment) {
        this.fragment = fragment;
    }

 @Override
 public void onLoadMore() {
     if (!fragment.adapter.isLoading()) {
         fragment.requestNextPage();
     }
 }
}
