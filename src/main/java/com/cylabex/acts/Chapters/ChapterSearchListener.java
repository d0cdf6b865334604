/*
 * Filters the fragment's chapters each time the search text changes or is submitted, then pushes
 * the result into the adapter and scrolls back to the top.
 */
package com.cylabex.acts.Chapters;

import android.support.v7.widget.SearchView;

class ChapterSearchListener implements SearchView.OnQueryTextListener {
    final ChaptersFragment fragment;

    ChapterSearchListener(ChaptersFragment chaptersFragment) {
        this.fragment = chaptersFragment;
    }

    /**
     * Nothing happens until the adapter exists, so typing before the list is built has no effect.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        //return true (if handled else false)
        if (fragment.chapterAdapter != null) {
            fragment.chapterAdapter.updateItems(fragment.filterChapters(fragment.chapters, s));
            // Scrolling to 0 keeps the first match visible after the list shrinks.
            fragment.recyclerView.scrollToPosition(0);
        }
        // Returning false lets the SearchView still run its default action, such as showing
        // suggestions.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        if (fragment.chapterAdapter != null) {
            fragment.chapterAdapter.updateItems(fragment.filterChapters(fragment.chapters, s));
            fragment.recyclerView.scrollToPosition(0);
        }
        // Returning true marks the submit as handled, so the SearchView skips its default submit
        // action.
        return true;
    }
}
