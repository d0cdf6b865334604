/*
 * Sends a submitted search query to the activity's navigator, together with the current post's
 * module name.
 */
package com.cylabex.acts;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final ActivityCommonWeb webActivity;

    SearchQueryListener(ActivityCommonWeb webActivity) {
        this.webActivity = webActivity;
    }

    @Override public boolean onQueryTextSubmit(String query) {
        webActivity.navigator.openSearch(webActivity, query, webActivity.postData.getModuleName());
        // Returning true marks the submit as handled, so the SearchView skips its default action.
        return true;
    }

    @Override public boolean onQueryTextChange(String newText) { return false; }
}
