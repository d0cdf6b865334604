/*
 * On submit, stores the query on the search activity and opens a new search for it in the
 * activity's module.
 */
package com.cylabex.acts.search;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final ActivitySearch activity;

    SearchQueryListener(ActivitySearch search) {
        this.activity = search;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        activity.query = query;
        activity.navigator.openSearch(activity,query,activity.moduleName);

        // True marks the submit handled, skipping the SearchView's default action.
        return true;

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
