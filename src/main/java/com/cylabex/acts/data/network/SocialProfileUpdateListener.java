/*
 * Sends the profile update response body straight to a DataCallbacks.KeyCallback's onResponse; a
 * VolleyError is mapped through ApiErrorTypes.parseError, and only that result's message reaches
 * onFailure.
 */
package com.cylabex.acts.data.network;

import com.android.volley.VolleyError;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class SocialProfileUpdateListener implements NetworkRequestHandler.ResponseCallback {

    final RemoteDataSource outer;
    final DataCallbacks.KeyCallback callback;

    SocialProfileUpdateListener(RemoteDataSource remoteDataSource, DataCallbacks.KeyCallback keyCallback) {
        outer = remoteDataSource;
        callback = keyCallback;
    }

    @Override
    public void onResponse(String str) {
        callback.onResponse(str);
    }

    @Override
    public void onError(VolleyError e) {
        ApiErrorTypes errorTypes = new ApiErrorTypes();
        callback.onFailure(errorTypes.parseError(e).getMessage());
    }
}
