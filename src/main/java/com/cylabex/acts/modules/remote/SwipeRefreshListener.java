/*
 * A swipe-to-refresh gesture requests the fragment's first page again, the same call the sort and
 * filter listeners make.
 */
package com.cylabex.acts.modules.remote;

import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
   final CommonModuleFragment fragment;

   SwipeRefreshListener(CommonModuleFragment fragment) {
       this.fragment = fragment;
   }

 @Override
 public void onRefresh() {
     fragment.requestFirstPage();
 }
}
