/*
 * Volley string request that carries a parameter map. The parameters are added to the URL through
 * NetworkRequestHandler.appendParams and returned from getParams through withCommonParams, and the
 * reply's cache entry passes through the handler's applyClientCaching.
 */
package com.selbera.coaching.network;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class ParamsStringRequest extends StringRequest {

    final NetworkRequestHandler client;
    final Map params;

    ParamsStringRequest(NetworkRequestHandler client, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map params) {
        super(method, url, listener, errorListener);
        this.client = client;
        this.params = params;
    }

    @Override protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The body is decoded with the charset named in the response headers; if that name is
            // unsupported, decoding falls back to the platform default charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // The entry parsed from the response headers goes through applyClientCaching, which can
        // change it before Volley stores it with the result.
        Cache.Entry entry = this.client.applyClientCaching(HttpHeaderParser.parseCacheHeaders(response), response);
        return Response.success(parsed, entry);
    }

    @Override public String getUrl() {
        // Volley reads getUrl when it sends the request, so the stored base URL stays unchanged
        // and the parameters are appended each time.
        return client.appendParams(super.getUrl(), this.params);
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
        // Volley uses getParams to build the body of requests that carry one, such as POST.
        return this.client.withCommonParams(this.params);
    }
}
