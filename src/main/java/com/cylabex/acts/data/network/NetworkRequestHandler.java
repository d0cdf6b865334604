/*
 * Builds Volley string requests and adds them to the app-wide queue held by AppController,
 * reporting each outcome through the ResponseCallback interface declared here. postRequest and
 * getRequest send a parameter map through ApiParamsRequest and ParamsRequest, while requestString
 * issues a plain GET; all three share one retry policy. enforceClientCaching and getCacheDuration
 * stamp a cache entry with a fixed client-side lifetime.
 */
package com.cylabex.acts.data.network;

import android.util.Log;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppController;

import java.util.Map;

public class NetworkRequestHandler {

    public interface ResponseCallback {
        void onResponse(String response);

        void onError(VolleyError error);
    }


    public void postRequest(String url, Map<String, String> params,
                                                       ResponseCallback callback) {

        Request<String> request = new ApiParamsRequest(this, Request.Method.POST, url,
                new StringResponseListener(this,callback), new ErrorResponseListener(this,callback), params, url);

        request.setShouldCache(false);
        // The first attempt times out after 10,000 ms and one retry is allowed; Volley grows the
        // timeout by itself times the multiplier 1.0, so the retry may wait up to 20,000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                1, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    public void getRequest(String url, Map<String, String> params, ResponseCallback callback) {
        Request<String> request = new ParamsRequest(this, Request.Method.POST, url,
                new StringSuccessCallback(this, callback),
                new ErrorCallback(this, callback), params);
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                1, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    public void requestString(String url, ResponseCallback callback) {
        Request<String> request = new StringRequest(Request.Method.GET,url,
                new StringResponseListener(this,callback),
                new ErrorRelay(this,callback));
        ActUtils utils = new ActUtils();
        // Caching is turned off only while a connection exists; offline the request keeps Volley's
        // default of being cacheable, so a stored response may be used for it.
        if (utils.isNetworkConnected()) {
            request.setShouldCache(false);
        }
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                1, 1.0f));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Returns cached unchanged when no duration is set or the entry is still fresh; otherwise
     * creates or renews an entry whose ttl and softTtl equal now plus the duration, so at time T
     * with one day both become T + 86,400,000 ms.
     */
    protected Cache.Entry enforceClientCaching(Cache.Entry cached, NetworkResponse response) {
        if (getCacheDuration() == null) {
            return cached;
        }

        Log.d("NetworkRequestHandler", "enforceClientCaching: ");
        long requestTime = System.currentTimeMillis();

        if (cached == null) {
            cached = new Cache.Entry();
            cached.data = response.data;
            cached.etag = response.headers.get("ETag");
            // Expire the entry one cache duration from now
            cached.softTtl = getCacheDuration() + requestTime;
            cached.ttl = cached.softTtl;
            cached.serverDate = requestTime;
            cached.responseHeaders = response.headers;
        } else if (cached.isExpired()) {
            // There was a cached record but is expired
            cached.softTtl = requestTime + getCacheDuration();
            cached.ttl = cached.softTtl;
        }

        return cached;
    }

    /**
     * Overridable; returning null makes enforceClientCaching return its cached argument untouched.
     */
    protected Integer getCacheDuration() {
        return 24 * 60 * 60 * 1000; // One day in milliseconds
    }
}
