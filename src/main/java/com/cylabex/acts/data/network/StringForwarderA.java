package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.error.ApiErrorTypes;

class StringForwarderA implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.TextCallback callback;
    StringForwarderA(RemoteDataSource rds, DataCallbacks.TextCallback callback) {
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
