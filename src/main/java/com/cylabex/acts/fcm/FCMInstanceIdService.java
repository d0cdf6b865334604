package com.cylabex.acts.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Handler for InstanceID events
 * This service is started when app instance token refresh
 */

public class FCMInstanceIdService extends FirebaseInstanceIdService {

    public FCMInstanceIdService() {
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        //Get updated token using following method
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        Log.d("FCMInstanceIdService", "Refreshed token: " + refreshedToken);
        Log.d("sendFCMTokenToServer","sendFCMTokenToServer: calling from FCMInstantIdService");
    }
}
