/*
 * Forwards a successful response body as-is to a TextActionCallback's onSuccess and reports
 * failures through onFailure, after ApiErrorTypes.fromVolleyError has converted the Volley error
 * into the app's own error type.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class TextForwarder implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.TextActionCallback callback;
    TextForwarder(RemoteDataSource rds, DataCallbacks.TextActionCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(VolleyError error) {
        callback.onFailure(new ApiErrorTypes().fromVolleyError(error));
    }
}
