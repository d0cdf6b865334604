/*
 * Live search: each text change is stored on the fragment and, once an adapter exists, filtered by
 * a new FilterTask.
 */
package com.cylabex.acts.modules.local;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final LocalModuleFragment fragment;

    SearchQueryListener(LocalModuleFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.query = newText;
        // Before the first list arrives no filtering runs, but the query is still saved.
        if (fragment.adapter != null)
            fragment.new FilterTask().execute(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default action.
        return false;
    }
}
