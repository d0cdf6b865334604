/*
 * After a successful session-update request, records the current app version code in
 * AppPreferences and ignores the response body. On failure nothing is stored, and only the parsed
 * error message is logged.
 */
package com.cylabex.acts;

import android.util.Log;

import com.android.volley.VolleyError;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.network.NetworkRequestHandler;

final class SessionUpdateCallback implements NetworkRequestHandler.ResponseCallback {
    final AppPreferences preferences;

    SessionUpdateCallback(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onResponse(String response) {
        preferences.setAppVersionCode(ActUtils.getVersionCode());
    }

    @Override
    public void onError(VolleyError error) {
        Log.d("Utility", "onError: " + new ApiErrorTypes().parse(error).getMessage());
    }
}
