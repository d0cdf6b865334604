/*
 * Click listener that passes each click on its view to the splash screen's onSplashTouched
 * handler.
 */
package com.cylabex.acts;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final ActivitySplashScreen splashScreen;

    SkipClickListener(ActivitySplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onClick(View v) {
        splashScreen.onSplashTouched();
    }
}
