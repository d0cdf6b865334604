/*
 * Touch listener that, on every touch event, asks the splash screen to schedule its launch with a
 * delay of 3000.
 */
package com.cylabex.acts;

import android.view.MotionEvent;
import android.view.View;

class SplashTouchListener implements View.OnTouchListener {
    final ActivitySplashScreen splashScreen;

    SplashTouchListener(ActivitySplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        splashScreen.scheduleLaunch(3000);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
