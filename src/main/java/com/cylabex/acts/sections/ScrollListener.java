/*
 * On any scroll of the sections list, re-enables the adapter's item animation by clearing its
 * stop-animation flag; the adapter is reached through the update runnable's fragment.
 */
package com.cylabex.acts.sections;

import android.support.v7.widget.RecyclerView;

class ScrollListener extends RecyclerView.OnScrollListener {
    final SectionsUpdateRunnable sectionsUpdater;

    ScrollListener(SectionsUpdateRunnable sectionsUpdater) {
        this.sectionsUpdater = sectionsUpdater;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        sectionsUpdater.fragment.adapter.setStopAnimation(false);
    }
}
