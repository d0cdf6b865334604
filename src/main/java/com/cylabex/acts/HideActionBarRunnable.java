/*
 * Runnable that, when run, shows the splash screen's support action bar, and does nothing if the
 * activity has none.
 */
package com.cylabex.acts;

import android.support.v7.app.ActionBar;

class HideActionBarRunnable implements Runnable {
    final ActivitySplashScreen splashScreen;

    HideActionBarRunnable(ActivitySplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        ActionBar actionBar = splashScreen.getSupportActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
    }
}
