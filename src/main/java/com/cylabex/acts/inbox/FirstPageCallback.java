/*
 * Handles the result of the first inbox fetch. On success it replaces the view's whole list, and
 * on error it shows the API message. Either way it turns off the loading state that loadFirstPage
 * switched on.
 */
package com.cylabex.acts.inbox;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class FirstPageCallback implements DataCallbacks.InboxCallback {
    final InboxPresenter presenter;

    FirstPageCallback(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ArrayList<Conversation> list) {
        // Replaces the list rather than appending, unlike NextPageCallback.
        presenter.view.setConversations(list);
        presenter.view.setLoading(false);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError apiError) {
        presenter.view.showError(apiError.getMessage() );
        presenter.view.setLoading(false);
    }
}
