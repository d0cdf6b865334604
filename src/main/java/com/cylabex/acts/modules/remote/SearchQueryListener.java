/*
 * Submitting a search opens the search screen through the host activity's navigator with the query
 * and the fragment's module name; returning true marks the submit as handled, while text changes
 * return false and do nothing.
 */
package com.cylabex.acts.modules.remote;

import android.support.v7.widget.SearchView;

import com.cylabex.acts.BaseActivity;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final CommonModuleFragment fragment;

    SearchQueryListener(CommonModuleFragment fragment) {
        this.fragment = fragment;
    }

 @Override
 public boolean onQueryTextSubmit(String query) {
     ((BaseActivity) fragment.getActivity()).navigator.openSearch(fragment.getActivity(), query, fragment.moduleName);
     return true;
 }

 @Override
 public boolean onQueryTextChange(String newText) {
     return false;
 }
}
