/*
 * Relays a raw response string to an ErrorTextCallback's onSuccess without parsing, and turns any
 * VolleyError into the app's error type through ApiErrorTypes.fromVolleyError before passing it to
 * onError.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class RawTextForwarder implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.ErrorTextCallback callback;

    RawTextForwarder(RemoteDataSource rds, DataCallbacks.ErrorTextCallback callback) {
        this.outer = rds;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(VolleyError error) {
        callback.onError(new ApiErrorTypes().fromVolleyError(error));
    }
}
