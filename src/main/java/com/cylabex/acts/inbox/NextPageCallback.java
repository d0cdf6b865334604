/*
 * Handles the result of an older-page fetch by appending the returned conversations to the view
 * through addPage. On error it shows the API message instead.
 */
package com.cylabex.acts.inbox;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class NextPageCallback implements DataCallbacks.InboxCallback {
    final InboxPresenter presenter;

    NextPageCallback(InboxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ArrayList<Conversation> list) {
        presenter.view.addPage(list);
        // Cleared on both success and error, so a failed page does not leave the view loading.
        presenter.view.setLoading(false);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError apiError) {
        presenter.view.showError( apiError.getMessage() );
        presenter.view.setLoading(false);
    }
}
