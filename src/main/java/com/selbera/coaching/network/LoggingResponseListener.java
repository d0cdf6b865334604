/*
 * Volley success listener that hands the response text to a NetworkRequestHandler.ResponseCallback
 * and then writes it to the debug log.
 */
package com.selbera.coaching.network;

import android.util.Log;

import com.android.volley.Response;

/**
 * Forwards the response string to the callback and logs it.
 */
class LoggingResponseListener implements Response.Listener<String> {

    final NetworkRequestHandler client;
    final NetworkRequestHandler.ResponseCallback callback;
    LoggingResponseListener(NetworkRequestHandler client, NetworkRequestHandler.ResponseCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override public void onResponse(String response) {
        // The callback runs first, so if it throws, the log line is not written.
        this.callback.onSuccess(response);
        Log.d("NetworkRequestHandler", "onResponse: "+response);
    }
}
