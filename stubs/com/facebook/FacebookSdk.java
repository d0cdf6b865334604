// Stand-in for the Facebook SDK's com.facebook.FacebookSdk: the application context it keeps.
package com.facebook;

import android.app.ActivityThread;
import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
