/*
 * Handles result-fetch replies: every outcome first clears the loading indicator, then shows an
 * error message, an empty state, or the returned items.
 */
package com.cylabex.acts.search;

import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class SearchResultsCallback implements DataCallbacks.TextListCallback {

    final SearchPresenter presenter;

    SearchResultsCallback(SearchPresenter searchPresenter) {
        this.presenter = searchPresenter;
    }

    @Override
    public void onResponse(List<Object> items) {
        presenter.view.showLoading(false);
        // A list of size 0 shows the no-results state rather than an empty list.
        if (items.size() == 0) presenter.view.showNoResults();
        else presenter.view.showResults(items);
    }

    @Override
    public void onError(String err_msg) {
        presenter.view.showLoading(false);
        presenter.view.showError(err_msg);
    }
}
