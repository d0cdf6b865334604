/*
 * Handles the reply to a load-more request. Fetched messages go to appendMessages and errors go to
 * showError; unlike InitialLoadCallback, it never calls showLoading.
 */
package com.cylabex.acts.inbox.chats;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.LinkedList;

class RefreshCallback implements DataCallbacks.LinkedListCallback {
    final ChatPresenterImpl presenter;

    RefreshCallback(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LinkedList<ChatMessage> result) {
        presenter.view.appendMessages(result);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        presenter.view.showError(error.getMessage());
    }
}
