/*
 * Runnable that puts the splash screen's full-screen view into immersive mode when it is posted or
 * run.
 */
package com.cylabex.acts;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

class ImmersiveModeRunnable implements Runnable {
    final ActivitySplashScreen splashScreen;

    ImmersiveModeRunnable(ActivitySplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    // Hides the status and navigation bars in sticky immersive mode
    @SuppressLint("InlinedApi")
    @Override
    public void run() {

        // The check passes from API 17 upward. The flags are ORed into one mask that replaces the
        // view's previous system UI flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            splashScreen.fullscreenContent.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
