// Stand-in for firebase-messaging's com.google.firebase.messaging.FirebaseMessagingService: a Service handed each
// push message (no push service here: a test hands it one through onMessageReceived).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
