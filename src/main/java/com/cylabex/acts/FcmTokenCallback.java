/*
 * Handles the server's reply to an FCM token registration. A reply whose first '#'-separated field
 * is "true" in any case stores the registration status, the returned id and the current app
 * version code in AppPreferences. Every outcome is announced with a local "fcm_reg_server"
 * broadcast carrying a success flag, and on failure an error message.
 */
package com.cylabex.acts;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.VolleyError;
import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.network.NetworkRequestHandler;

final class FcmTokenCallback implements NetworkRequestHandler.ResponseCallback {

    @Override
    public void onResponse(String response) {
        Log.d("sendFCMTokenToServer", "sendFCMTokenToServer: Utility response");
        Log.d("Utility", "onResponse: " + response);

        // Limit -1 keeps trailing empty fields, so "true#" splits into ["true", ""] and an empty
        // id is stored.
        String[] list = response.split("#", -1);
        if (list[0].toLowerCase().equals("true")) {
            // parseBoolean ignores case, so inside this branch it always yields true; "TRUE"
            // parses to true.
            boolean gcmStatus = Boolean.parseBoolean(list[0]);

            AppPreferences session = new AppPreferences(AppController.getInstance());
            session.setGcmStatus(gcmStatus);
            session.setGcmIdAlreadySent(true);
            session.setGcmRegId(list[1]);
            session.setAppVersionCode(ActUtils.getVersionCode());

            Intent intent = new Intent("fcm_reg_server");
            intent.putExtra("success", true);
            LocalBroadcastManager.getInstance(AppController.getInstance().getApplicationContext())
                    .sendBroadcast(intent);
            Log.d("Utility", "onResponse: session updates" + session.isGcmStatusOn());
        } else {
            Log.d("Utility", "onResponse: session update fail");
            Intent intent = new Intent("fcm_reg_server");
            intent.putExtra("success", false);
            intent.putExtra("error", "Some error occurred!");
            LocalBroadcastManager.getInstance(AppController.getInstance().getApplicationContext())
                    .sendBroadcast(intent);

        }
    }

    @Override
    public void onError(VolleyError error) {
        // Network or HTTP failures become a failure broadcast whose message comes from
        // ApiErrorTypes.
        Intent intent = new Intent("fcm_reg_server");
        intent.putExtra("success", false);
        intent.putExtra("error", new ApiErrorTypes().parse(error).getMessage());
        LocalBroadcastManager.getInstance(AppController.getInstance().getApplicationContext())
                .sendBroadcast(intent);
    }
}
