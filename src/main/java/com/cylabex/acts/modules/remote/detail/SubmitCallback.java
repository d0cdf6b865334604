package com.cylabex.acts.modules.remote.detail;

import com.cylabex.acts.data.account.DataCallbacks;

import com.crashlytics.android.Crashlytics;

class SubmitCallback implements DataCallbacks.KeyValueCallback {
    final DetailsPresenterImpl presenter;

    SubmitCallback(DetailsPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }

    @Override
    public void onSuccess(String data) {
        // response has the form "<status>#<content>"
        String[] d = data.split("#");
        if (d[0].toLowerCase().equals("true")) {
            this.presenter.view.showContent(d.length > 1 ? d[1] : "");
            this.presenter.view.onContentLoaded();
            return;
        }
        // For a non-true status without a "#<content>" part, d[1] throws. Only the log entry
        // remains, with progress already hidden.
        try {
            this.presenter.view.showProgress(false);
            this.presenter.view.showContent(d[1]);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onError(String data) {
        // Errors only hide progress, and no message is shown.
        this.presenter.view.showProgress(false);
    }
}
