/*
 * Passes the result of sending a message to the view: the success string goes to onMessageSent,
 * and an error's message goes to showError.
 */
package com.cylabex.acts.inbox.chats;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

class SendCallback implements DataCallbacks.ErrorTextCallback {
    final ChatPresenterImpl presenter;

    SendCallback(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String msg) {
        presenter.view.onMessageSent(msg);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        presenter.view.showError(error.getMessage());
    }
}
