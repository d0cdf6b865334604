package com.selbera.coaching.streams;

import android.support.v7.widget.RecyclerView;

/**
 * Keeps the vertical streams list from taking the touch while a course row is dragged sideways.
 */
class OnTagsScrollListener extends RecyclerView.OnScrollListener {
    final StreamsAdapter adapter;

    OnTagsScrollListener(StreamsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        recyclerView.getParent().requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING);
    }
}
