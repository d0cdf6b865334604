/*
 * Volley success listener that passes the response text unchanged to callback.onSuccess without
 * logging. LoggingResponseListener does the same and also writes the text to the debug log.
 */
package com.selbera.coaching.network;

import com.android.volley.Response;

class PlainStringResponseListener implements Response.Listener<String> {
    final NetworkRequestHandler client;
    final NetworkRequestHandler.ResponseCallback callback;

    PlainStringResponseListener(NetworkRequestHandler client, NetworkRequestHandler.ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override public void onResponse(String response) {
        this.callback.onSuccess(response);
    }
}
