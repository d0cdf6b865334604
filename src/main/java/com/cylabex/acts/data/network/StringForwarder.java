/*
 * Passes the response text unchanged to a TextErrorCallback's onResponse; Volley failures are
 * first mapped by ApiErrorTypes.fromVolleyError and then reported through the callback's onError,
 * so callers never see a raw VolleyError.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class StringForwarder implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.TextErrorCallback callback;

    StringForwarder(RemoteDataSource rds, DataCallbacks.TextErrorCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onResponse(response);
    }

    @Override
    public void onError(VolleyError error) {
        callback.onError(new ApiErrorTypes().fromVolleyError(error));
    }
}
