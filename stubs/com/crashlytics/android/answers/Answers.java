// Stand-in for Fabric's com.crashlytics.android.answers.Answers: usage events go to Logcat.
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    private static Answers instance;

    public Answers() {
        instance = this;
    }

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "custom: " + event);
    }

    public void logContentView(ContentViewEvent event) {
        Log.i("Answers", "content view: " + event);
    }
}
