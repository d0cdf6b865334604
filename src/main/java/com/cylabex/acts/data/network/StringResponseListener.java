/*
 * Adapts a Volley success listener to NetworkRequestHandler.ResponseCallback by forwarding each
 * response string, unchanged, to the callback's onResponse.
 */
package com.cylabex.acts.data.network;

import com.android.volley.Response;

class StringResponseListener implements Response.Listener<String> {
    final NetworkRequestHandler outer;
    final NetworkRequestHandler.ResponseCallback listener;

    StringResponseListener(NetworkRequestHandler networkRequestHandler, NetworkRequestHandler.ResponseCallback callback) {
        outer = networkRequestHandler;
        listener = callback;
    }

    @Override
    public void onResponse(String str) {
        listener.onResponse(str);
    }
}
