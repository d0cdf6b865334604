/*
 * Keeps the fragment's searchQuery in step with its SearchView and reruns highlighting on each
 * submit.
 */
package com.cylabex.acts.sectiondetails;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SectionDetailsFragment fragment;

    SearchQueryListener(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.searchQuery = query;
        fragment.new HighlightTask().execute(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only clearing the box after a search resets the highlight, and typing in between does
        // nothing. Returning false leaves the SearchView's own handling in place.
        if (newText.length() == 0 && fragment.searchQuery.length() > 0) {
            fragment.searchQuery = "";
            fragment.new HighlightTask().execute("");
        }
        return false;
    }
}
