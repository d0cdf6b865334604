/*
 * Passes the response text to a DataCallbacks.NamedTextCallback's onResponse; on failure, onError
 * gets the whole result of ApiErrorTypes.parseError for the VolleyError, not just its message.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class ThanksUserListener implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.NamedTextCallback callback;

    ThanksUserListener(RemoteDataSource remoteDataSource, DataCallbacks.NamedTextCallback namedTextCallback) {
        outer = remoteDataSource;
        callback = namedTextCallback;
    }

    @Override
    public void onResponse(String result) {
        callback.onResponse(result);
    }

    @Override
    public void onError(VolleyError e) {
        ApiErrorTypes errorTypes = new ApiErrorTypes();
        callback.onError(errorTypes.parseError(e));
    }
}
