/*
 * Passes a network response string through unchanged to a string callback. On failure it converts
 * the Volley error with ApiErrorTypes before calling the callback's onLoadError.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class StringCallbackForwarder implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.StringCallback callback;
    StringCallbackForwarder(RemoteDataSource rds, DataCallbacks.StringCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // No parsing or trimming happens here; the receiver gets the response string exactly as
        // delivered.
        callback.onStringLoaded(response);
    }

    @Override
    public void onError(VolleyError error) {
        callback.onLoadError(new ApiErrorTypes().fromVolleyError(error));
    }
}
