/*
 * Adapts Volley's error listener to a ResponseCallback, passing each VolleyError unchanged to its
 * onError; requestString attaches it as the error listener of its GET requests.
 */
package com.cylabex.acts.data.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorRelay implements Response.ErrorListener {
    final NetworkRequestHandler networkHandler;
    final NetworkRequestHandler.ResponseCallback callback;

    ErrorRelay(NetworkRequestHandler hr, NetworkRequestHandler.ResponseCallback callback) {
        this.networkHandler = hr;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
