package com.cylabex.acts.modules.remote.detail;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

/**
 * Turns the "<status>#<message>" reply to sendThanks into a message or an error on the view.
 */
class ActionCallback implements DataCallbacks.StringStatusCallback {
    final DetailsPresenterImpl presenter;

    ActionCallback(DetailsPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }

    @Override
    public void onSuccess(String response) {
        // response has the form "<status>#<message>"
        String[] r = response.split("#");
        String message = r.length > 1 ? r[1] : "";
        if (r[0].toLowerCase().equals("true")) {
            this.presenter.view.showMessage(message);
        } else {
            this.presenter.view.showError(message);
        }
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        this.presenter.view.showError(error.getMessage());
    }
}
