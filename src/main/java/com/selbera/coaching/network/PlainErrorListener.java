/*
 * Adapts a Volley error listener to NetworkRequestHandler.ResponseCallback by passing each
 * VolleyError unchanged to callback.onError. There a listener such as AuthorDetailListener maps it
 * to an ErrorResult.
 */
package com.selbera.coaching.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PlainErrorListener implements Response.ErrorListener {

    final NetworkRequestHandler client;
    final NetworkRequestHandler.ResponseCallback callback;

    PlainErrorListener(NetworkRequestHandler client, NetworkRequestHandler.ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
