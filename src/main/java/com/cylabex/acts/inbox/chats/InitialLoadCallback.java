/*
 * Handles the reply to a full message load. On success the fetched list replaces what the view
 * shows, on failure the error text is shown, and in both cases the loader is hidden afterwards.
 */
package com.cylabex.acts.inbox.chats;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.LinkedList;

class InitialLoadCallback implements DataCallbacks.LinkedListCallback{
    final ChatPresenterImpl presenter;

    InitialLoadCallback(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LinkedList<ChatMessage> result) {
        // The messages are set before the loader is hidden, so the list is in place when the
        // indicator goes away.
        presenter.view.showMessages(result);
        presenter.view.showLoading(false);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        presenter.view.showError(error.getMessage());
        presenter.view.showLoading(false);
    }
}
