/*
 * Passes the outcome of a text-list data request to the search presenter's view: the received list
 * goes to appendResults, and an error message goes to showError.
 */
package com.cylabex.acts.search;

import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class SearchHistoryCallback implements DataCallbacks.TextListCallback {

    /**
     * The presenter's view field is read at callback time, so it must be set before a response or
     * error arrives.
     */
    final SearchPresenter presenter;

    SearchHistoryCallback(SearchPresenter searchPresenter) {
        this.presenter = searchPresenter;
    }

    @Override
    public void onResponse(List<Object> List) {
        presenter.view.appendResults(List);
    }

    @Override
    public void onError(String err_msg) {
        presenter.view.showError(err_msg);
    }
}
