/*
 * Sits between the inbox view and DataManager. Both loads call fetchSenderList with params built
 * by the caller and differ only in which callback handles the result.
 */
package com.cylabex.acts.inbox;

import com.cylabex.acts.data.account.DataManager;

import java.util.HashMap;

public class InboxPresenter implements InboxContract {
    InboxView view;
    private DataManager repository;

    public InboxPresenter(InboxView view, DataManager repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Does not set loading here, because OlderPageLoader shows a placeholder row instead.
     */
    public void loadNextPage(HashMap<String, String> params) {
        repository.fetchSenderList(params, new NextPageCallback(this) );
    }

    public void loadFirstPage(HashMap<String, String> params) {
        this.view.setLoading(true);
        repository.fetchSenderList(params, new FirstPageCallback(this) );
    }
}
