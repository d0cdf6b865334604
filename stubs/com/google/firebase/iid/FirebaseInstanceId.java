// Stand-in for firebase-iid's com.google.firebase.iid.FirebaseInstanceId: a token made once per install and kept
// in the app's preferences.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here; the real getToken returns null until a token has been fetched.
     */
    public synchronized String getToken() {
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
