/*
 * Builds Volley string requests of three kinds (GET with parameters, POST with parameters, and
 * plain GET) and queues them on the shared singleton queue. Each request wraps the caller's
 * callback in separate success and error listener objects, and most of those objects are given
 * this handler. Three package-visible helpers build query URLs, add a shared parameter, and set
 * one-day cache lifetimes.
 */
package com.selbera.coaching.network;

import android.net.Uri;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.selbera.coaching.AppInfo;
import com.selbera.coaching.VolleySingleton;

import java.util.Map;

/**
 * Sends the coaching API requests through the application's request queue.
 */
public class NetworkRequestHandler {

    /**
     * The product is 86,400,000, small enough to stay exact in int arithmetic before it is widened
     * to long.
     */
    private static final long CACHE_DURATION = 24 * 60 * 60 * 1000; // One day in milliseconds

    public interface ResponseCallback {
        void onSuccess(String response);

        void onError(VolleyError error);
    }

    /**
     * The GET variant passes the parameters to the request object, with the callback wrapped in
     * one success listener and one error listener.
     */
    public void requestWithParams(String url, Map<String, String> params, ResponseCallback callback) {
        Request<String> request = new ParamsStringRequest(this, Request.Method.GET, url,
                new LoggingResponseListener(this, callback), new ErrorForwardingListener(this, callback), params);
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * The POST variant uses different request and listener classes from the GET variant, so its
     * responses take a separate path.
     */
    public void postWithParams(String url, Map<String, String> params, ResponseCallback callback) {
        Request<String> request = new UserAgentParamsRequest(this, Request.Method.POST, url,
                new PlainStringResponseListener(this, callback), new PlainErrorListener(this, callback), params);
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * Without parameters, a stock Volley StringRequest is used, with the same listener classes as
     * the POST variant.
     */
    public void requestString(String url, ResponseCallback callback) {
        Request<String> request = new StringRequest(Request.Method.GET, url,
                new PlainStringResponseListener(this, callback), new PlainErrorListener(this, callback));
        VolleySingleton.getInstance().addToRequestQueue(request);
    }

    /**
     * Appends each entry as key=value, with '?' before the first and '&' before the rest; for {q:
     * "a b"} on /s the result is /s?q=a%20b. Entry order follows the map's iteration, and an empty
     * map returns the URL unchanged.
     */
    String appendParams(String url, Map<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        char separator = '?';
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value becomes an empty string, giving key= rather than the text null.
            String value = param.getValue() == null ? "" : param.getValue();
            builder.append(separator).append(Uri.encode(param.getKey())).append('=').append(Uri.encode(value));
            separator = '&';
        }
        return builder.toString();
    }

    /**
     * Mutates and returns the given map, replacing any existing update_via entry, so the map
     * passed in must accept put.
     */
    Map<String, String> withCommonParams(Map<String, String> params) {
        params.put("update_via", AppInfo.getUpdateViaMessage());
        return params;
    }

    /**
     * A missing entry is built from the response, and an expired entry has only its lifetimes
     * reset. An unexpired entry is returned untouched.
     */
    Cache.Entry applyClientCaching(Cache.Entry cached, NetworkResponse response) {
        long requestTime = System.currentTimeMillis();

        if (cached == null) {
            cached = new Cache.Entry();
            cached.data = response.data;
            cached.etag = response.headers.get("ETag");
            // Expire the entry one cache duration from now
            cached.softTtl = requestTime + CACHE_DURATION;
            // Setting ttl equal to softTtl makes the refresh point and the hard expiry fall at the
            // same moment.
            cached.ttl = cached.softTtl;
            cached.serverDate = requestTime;
            cached.responseHeaders = response.headers;
        } else if (cached.isExpired()) {
            // The old entry keeps its data, ETag and headers; nothing from the new response is
            // copied into it here.
            cached.softTtl = requestTime + CACHE_DURATION;
            cached.ttl = cached.softTtl;
        }

        return cached;
    }
}
