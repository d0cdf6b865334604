// Stand-in for Fabric's com.crashlytics.android.Crashlytics: crash reports, log lines and keys go to Logcat.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void setString(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void setUserEmail(String email) {
        Log.i(TAG, "user email = " + email);
    }
}
