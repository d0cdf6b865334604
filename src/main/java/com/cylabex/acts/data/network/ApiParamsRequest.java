/*
 * Sends a Volley string request whose form parameters are the caller's map topped up with app,
 * device and member fields read at send time. getParams writes into the same map it was given, so
 * the caller's map gains these keys, while values the caller already set for member_id, gcm_id and
 * qualification_id are kept. A failure is rebuilt so that its message carries the server's
 * response body, and every request sends a fixed User-Agent header.
 */
package com.cylabex.acts.data.network;

import android.os.Build;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;

import java.util.HashMap;
import java.util.Map;

class ApiParamsRequest extends StringRequest {
    final NetworkRequestHandler outer;
    /**
     * Form parameters held by reference, so each getParams call adds its keys to the caller's own
     * map.
     */
    final Map params;
    /**
     * Used only in the debug log written by getParams.
     */
    final String logTag;

    ApiParamsRequest(
            NetworkRequestHandler networkRequestHandler,
            int method, String url,
            Response.Listener<String> response,
            Response.ErrorListener error,
            Map params, String APIname) {

        super(method, url, response, error);
        outer = networkRequestHandler;
        this.params = params;
        logTag = APIname;
    }

    /**
     * Replaces the error with one whose message is the response body, if there is one
     */
    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        NetworkResponse networkResponse = volleyError.networkResponse;
        if (networkResponse != null) {
            if (networkResponse.data != null) {
                // The new error holds only the body text, decoded with the platform default
                // charset, so the status code and headers of networkResponse can no longer be
                // reached through it.
                volleyError = new VolleyError(new String(networkResponse.data));
            }
        }
        return volleyError;
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so User-Agent is the only header sent.
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "androidapp");
        return headers;
    }

    /**
     * Attaches default params
     */
    @Override
    protected Map<String, String> getParams() {
        // This log runs before any default is added, so it shows only the keys the caller
        // supplied.
        Log.d("NetworkRequestHandler", "getParams: " + this.params.keySet().toString());
        this.params.put("update_via", ActUtils.getUpdateVia());
        this.params.put("api_level", ActUtils.getApiLevel());
        this.params.put("app_ver", ActUtils.getVersionName());
        this.params.put("app_ver_code", ActUtils.getVersionCode());

        // add qualification_id if member logged in & not already added
        AppPreferences preferences = new AppPreferences(AppController.getInstance());
        // A caller-supplied member_id wins, and a missing stored id is sent as an empty string
        // rather than left out.
        if (!this.params.containsKey("member_id")) {
            String memberId = preferences.getMemberId();
            this.params.put("member_id", memberId == null ? "" : memberId);
        }
        if (!this.params.containsKey("gcm_id")) {
            String gcmId = new AppPreferences(AppController.getInstance()).getGcmRegId();
            this.params.put("gcm_id", gcmId == null ? "" : gcmId);
        }
        if (!this.params.containsKey("qualification_id"))
            if (preferences.isLoggedIn()) {
                String qualifications = preferences.getQualificationId();
                this.params.put("qualification_id", qualifications);
            }
        // replaces the api_level set above with the device's SDK version
        this.params.put("api_level", String.valueOf(Build.VERSION.SDK_INT));

        Log.d("NetworkRequestHandler", "getParams: " + logTag);
        Log.d("NetworkRequestHandler", "getParams: " + this.params.keySet().toString());

        return this.params;
    }

}
