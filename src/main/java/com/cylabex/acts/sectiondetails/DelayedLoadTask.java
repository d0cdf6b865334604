/*
 * Re-runs search highlighting for the fragment's saved query, but only while the fragment is still
 * added and the query is non-empty.
 */
package com.cylabex.acts.sectiondetails;

class DelayedLoadTask implements Runnable {
    final SectionDetailsFragment fragment;

    DelayedLoadTask(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isAdded() && fragment.searchQuery.length() > 0) {
            fragment.new HighlightTask().execute(fragment.searchQuery);
        }
    }
}
