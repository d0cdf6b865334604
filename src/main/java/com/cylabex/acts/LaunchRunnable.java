/*
 * Runnable that, when run, asks the splash screen to schedule immersive mode.
 */
package com.cylabex.acts;

class LaunchRunnable implements Runnable {
    final ActivitySplashScreen splashScreen;

    LaunchRunnable(ActivitySplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        splashScreen.scheduleImmersive();
    }
}
