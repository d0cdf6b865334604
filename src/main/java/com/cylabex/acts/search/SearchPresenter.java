/*
 * Sends search requests to the data manager and lets a callback per request update the view:
 * results replace the list, history items are appended.
 */
package com.cylabex.acts.search;

import com.cylabex.acts.data.account.DataManager;

import java.util.HashMap;

public class SearchPresenter implements SearchDataSource {

    private DataManager dataSource;
    SearchResultsView view;

    public SearchPresenter(DataManager dataSource, SearchResultsView view) {
        this.dataSource = dataSource;
        this.view = view;

    }

    @Override
    public void fetchHistory(HashMap<String, String> params) {
        dataSource.fetchMasterFeed(params, new SearchHistoryCallback(this));
    }

    @Override
    public void fetchResults(HashMap<String, String> params) {
        // SearchResultsCallback turns this off on both response and error.
        view.showLoading(true);
        dataSource.fetchMasterFeed(params, new SearchResultsCallback(this));
    }
}
