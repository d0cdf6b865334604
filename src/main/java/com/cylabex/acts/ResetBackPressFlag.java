/*
 * When run, clears the activity's backPressedOnce flag so the next back press counts as the first
 * again.
 */
package com.cylabex.acts;

class ResetBackPressFlag implements Runnable {
    final MainActivity activity;
    ResetBackPressFlag(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.backPressedOnce = false;
    }
}
