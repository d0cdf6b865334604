/*
 * Forwards a response string unchanged to a status callback's onSuccess, and turns a Volley
 * failure into the API error type for its onError; nothing is parsed in between.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class StringStatusForwarder implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.StringStatusCallback callback;
    StringStatusForwarder(RemoteDataSource rds, DataCallbacks.StringStatusCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(VolleyError error) {
        // Each error creates a new ApiErrorTypes to do the mapping.
        callback.onError(new ApiErrorTypes().fromVolleyError(error));
    }
}
