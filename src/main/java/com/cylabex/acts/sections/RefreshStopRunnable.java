/*
 * Hides the spinner of the fragment's swipe-to-refresh layout, reaching the fragment through the
 * listener that scheduled it.
 */
package com.cylabex.acts.sections;

class RefreshStopRunnable implements Runnable {
    final SwipeRefreshListener refreshListener;

    RefreshStopRunnable(SwipeRefreshListener swipeRefreshListener) {
        this.refreshListener = swipeRefreshListener;
    }

    @Override
    public void run() {
        refreshListener.fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
