/*
 * Adapts a Volley error listener to NetworkRequestHandler.ResponseCallback by passing each
 * VolleyError, unchanged, to the callback's onError.
 */
package com.cylabex.acts.data.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {
    final NetworkRequestHandler outer;
    final NetworkRequestHandler.ResponseCallback listener;

    ErrorResponseListener(NetworkRequestHandler networkRequestHandler, NetworkRequestHandler.ResponseCallback callback) {
        outer = networkRequestHandler;
        listener = callback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        listener.onError(volleyError);
    }
}
