/*
 * Forwards a request's raw response text to a DataCallbacks.TextCallback and, on failure, gives
 * the callback the whole result of ApiErrorTypes.parseError for the VolleyError rather than a
 * plain message string.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class LbPointsListener implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.TextCallback callback;

    LbPointsListener(RemoteDataSource remoteDataSource, DataCallbacks.TextCallback textCallback) {
        outer = remoteDataSource;
        callback = textCallback;
    }

    @Override
    public void onResponse(String result) {
        callback.onResponse(result);
    }

    @Override
    public void onError(VolleyError e) {
        ApiErrorTypes error = new ApiErrorTypes();
        callback.onError(error.parseError(e));
    }
}
