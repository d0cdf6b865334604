/*
 * Volley string request that sends a fixed User-Agent header and returns its parameters, merged
 * through withCommonParams, from getParams. Unlike ParamsStringRequest, it leaves the URL and
 * response parsing to StringRequest.
 */
package com.selbera.coaching.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class UserAgentParamsRequest extends StringRequest {

    final NetworkRequestHandler client;
    final Map params;

    UserAgentParamsRequest(NetworkRequestHandler client, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map params) {
        super(method, url, listener, errorListener);
        this.client = client;
        this.params = params;
    }

    @Override public Map<String, String> getHeaders() {
        Map<String,String> headers = new HashMap<>();
        // This replaces Volley's default header map, so User-Agent is the only header this request
        // adds.
        headers.put("User-Agent","androidapp");
        return headers;
    }

    @Override protected Map<String, String> getParams() {
        Log.d("NetworkRequestHandler", "getParams: "+this.params.toString());
        // Volley reads getParams to build the body of requests that carry one, and the parameter
        // map is logged on every call.
        return this.client.withCommonParams(this.params);
    }
}
