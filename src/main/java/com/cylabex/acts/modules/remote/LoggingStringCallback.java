/*
 * Sends a string load result to the view's title: the response on success and the error message on
 * failure. Each outcome is logged at debug level under the CommonModulesPresenter tag, and the
 * error log line carries no error details.
 */
package com.cylabex.acts.modules.remote;

import android.util.Log;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

class LoggingStringCallback implements DataCallbacks.StringCallback {
    final ModulesPresenterImpl presenter;

    LoggingStringCallback(ModulesPresenterImpl presenter) {
        this.presenter = presenter;
    }

 @Override
 public void onStringLoaded(String response) {
     Log.d("CommonModulesPresenter", "onResponse: " + response);
     presenter.view.showTitle(response);
 }

 @Override
 public void onLoadError(ApiErrorTypes.ApiError error) {
     Log.d("CommonModulesPresenter", "onError: ");
     presenter.view.showTitle(error.getMessage());
 }
}
