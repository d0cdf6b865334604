/*
 * Application subclass that starts Crashlytics crash reporting through Fabric when the process
 * creates it, then publishes itself in a static field so other code can reach the running
 * application through getInstance.
 */
package com.selbera.coaching;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;

import java.util.Random;

public class VolleySingleton extends Application {

    /**
     * Assigned only in onCreate, so getInstance returns null until the platform has created the
     * application.
     */
    private static VolleySingleton instance;

    public static synchronized VolleySingleton getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        instance = this;

        String uuid = String.format("%09d", new Random().nextInt(1000000000));
    }

    public ImageLoader getImageLoader() {
        throw null;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        throw null;
    }
}
