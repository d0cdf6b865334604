/*
 * Shows the outcome of a string-returning request as a long snackbar on the web activity's content
 * view. On success it shows the returned message, and on failure the error's own message text.
 */
package com.cylabex.acts;

import android.support.design.widget.Snackbar;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

class MessageCallback implements DataCallbacks.StringCallback {
    final ActivityCommonWeb webActivity;

    MessageCallback(ActivityCommonWeb webActivity) {
        this.webActivity = webActivity;
    }

    @Override
    public void onSuccess(String message) {
        Snackbar.make(webActivity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        Snackbar.make(webActivity.findViewById(android.R.id.content), error.getMessage(), Snackbar.LENGTH_LONG).show();
    }
}
