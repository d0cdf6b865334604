/*
 * Delivers a request's response body to a DataCallbacks.KeyValueCallback's onSuccess. A
 * VolleyError is first mapped by ApiErrorTypes.parseError, and only the resulting error's message
 * string goes to onError, so callers receive text rather than an error object.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

/**
 * Uses DataCallbacks.KeyValueCallback to send response to caller interface
 */
class UrlRequestListener implements NetworkRequestHandler.ResponseCallback {

    final RemoteDataSource outer;
    final DataCallbacks.KeyValueCallback callback;

    UrlRequestListener(RemoteDataSource remoteDataSource, DataCallbacks.KeyValueCallback keyValueCallback) {
        outer = remoteDataSource;
        callback = keyValueCallback;
    }

    @Override
    public void onResponse(String str) {
        callback.onSuccess(str);
    }

    @Override
    public void onError(VolleyError e) {
        ApiErrorTypes errorType = new ApiErrorTypes();
        callback.onError(errorType.parseError(e).getMessage());
    }
}
