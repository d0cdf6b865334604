/*
 * Passes the data layer's result for a profile update back to the presenter's view, turning
 * success into a saved-profile update and failure into an error.
 */
package com.cylabex.acts.editprofile;

import com.cylabex.acts.data.account.DataCallbacks;

class PresenterCallback implements DataCallbacks.KeyCallback {
    final EditProfilePresenter presenter;

    PresenterCallback(EditProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String key) {

        // Progress is hidden first because onProfileSaved shows a success message that relies on
        // the bar and text already being hidden.
        presenter.view.showProgress(false);
        presenter.view.onProfileSaved();
    }

    @Override
    public void onFailure(String errorMsg) {
        presenter.view.showError(errorMsg);
    }
}
