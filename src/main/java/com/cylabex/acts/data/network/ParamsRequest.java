/*
 * Sends a Volley string request with a fixed User-Agent header and form parameters topped up with
 * app and member fields, then decodes the reply with the charset the server declares. The
 * response's cache entry is passed through the outer handler's enforceClientCaching before
 * delivery, so caching follows that handler's rules and not the server headers alone.
 */
package com.cylabex.acts.data.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppController;
import com.cylabex.acts.AppPreferences;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

class ParamsRequest extends StringRequest {
    final NetworkRequestHandler outer;
    final Map params;

    ParamsRequest(NetworkRequestHandler networkRequestHandler, int method, String url, Response.Listener<String> response, Response.ErrorListener error, Map params) {
        super(method, url, response, error);
        outer = networkRequestHandler;
        this.params = params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse networkResponse){
        String utf8String;
        try {
            // parseCharset reads the charset from the response headers; if the runtime does not
            // know that charset name, the body is decoded with the platform default charset
            // instead.
            utf8String = new String(networkResponse.data, HttpHeaderParser.parseCharset(networkResponse.headers));
        } catch (UnsupportedEncodingException e1) {
            utf8String = new String(networkResponse.data);
        }
        return Response.success(utf8String, outer.enforceClientCaching(HttpHeaderParser.parseCacheHeaders(networkResponse), networkResponse));
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "androidapp");
        return headers;
    }

    @Override
    protected Map<String, String> getParams(){

        // Unlike ApiParamsRequest, no app_ver_code or qualification_id is added and api_level
        // keeps the ActUtils value; these puts write into the caller's map.
        this.params.put("update_via", ActUtils.getUpdateVia());
        this.params.put("api_level", ActUtils.getApiLevel());
        this.params.put("app_ver", ActUtils.getVersionName());

        if (!this.params.containsKey("member_id")) {
            String memberId = new AppPreferences(AppController.getInstance()).getMemberId();
            this.params.put("member_id", memberId == null ? "" : memberId);
        }
        if (!this.params.containsKey("gcm_id")) {
            String gcmId = new AppPreferences(AppController.getInstance()).getGcmRegId();
            this.params.put("gcm_id", gcmId == null ? "" : gcmId);
        }

        return this.params;
    }

}
