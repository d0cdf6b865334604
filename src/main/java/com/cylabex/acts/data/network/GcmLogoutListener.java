/*
 * Passes a request's result to a DataCallbacks.MapKeyCallback: the response body goes to onSuccess
 * as is, and a failure goes to onError as only the VolleyError's message, with no ApiErrorTypes
 * mapping.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;

class GcmLogoutListener implements NetworkRequestHandler.ResponseCallback {
    final RemoteDataSource outer;
    final DataCallbacks.MapKeyCallback callback;

    GcmLogoutListener(RemoteDataSource remoteDataSource, DataCallbacks.MapKeyCallback mapKeyCallback) {
        outer = remoteDataSource;
        callback = mapKeyCallback;
    }

    @Override
    public void onResponse(String str) {
        callback.onSuccess(str);
    }

    @Override
    public void onError(VolleyError e) {
        callback.onError(e.getMessage());
    }
}
