/*
 * Forwards each successful Volley response string, unchanged, to a
 * NetworkRequestHandler.ResponseCallback's onResponse, just as StringResponseListener does.
 */
package com.cylabex.acts.data.network;

import com.android.volley.Response;

class StringSuccessCallback implements Response.Listener<String> {

    final NetworkRequestHandler outer;
    final NetworkRequestHandler.ResponseCallback listener;

    StringSuccessCallback(NetworkRequestHandler networkRequestHandler, NetworkRequestHandler.ResponseCallback callback) {
        outer = networkRequestHandler;
        listener = callback;
    }

    @Override
    public void onResponse(String str) {
        listener.onResponse(str);
    }

}
