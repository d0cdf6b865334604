/*
 * Relays the social login response body to a DataCallbacks.MapStringCallback's onResponse; on
 * failure, onFailure gets the message of the error that ApiErrorTypes.parseError derives from the
 * VolleyError.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class SocialLoginListener implements NetworkRequestHandler.ResponseCallback {

    final RemoteDataSource outer;
    final DataCallbacks.MapStringCallback callback;

    SocialLoginListener(RemoteDataSource remoteDataSource, DataCallbacks.MapStringCallback mapStringCallback) {
        outer = remoteDataSource;
        callback = mapStringCallback;
    }

    @Override
    public void onResponse(String values) {
        callback.onResponse(values);
    }

    @Override
    public void onError(VolleyError e) {
        ApiErrorTypes errorTypes = new ApiErrorTypes();
        callback.onFailure(errorTypes.parseError(e).getMessage());
    }
}
