/*
 * Shows a splash layout and starts the login screen as soon as it is created, then runs its
 * delayed work through one Handler created with the activity. onPostCreate posts the launch task
 * after 100 ms. A touch while dismissPending is set hides the action bar and posts the immersive
 * task after 300 ms. Each scheduler removes its pending callback before posting, so at most one
 * copy of that task waits at a time.
 */
package com.cylabex.acts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.login.ActivityLogin;

public class ActivitySplashScreen extends AppCompatActivity {
    private final Runnable immersiveModeRunnable = new ImmersiveModeRunnable(this);
    private final Runnable launchRunnable = new LaunchRunnable(this);
    View fullscreenContent;
    private boolean dismissPending;
    private final Handler handler = new Handler();
    private final Runnable hideActionBarRunnable = new HideActionBarRunnable(this);
    private final View.OnTouchListener touchListener = new SplashTouchListener(this);

    /**
     * Clears dismissPending, so later touches do nothing until the flag is set true again.
     */
    final void scheduleImmersive() {
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }
        dismissPending = false;
        handler.removeCallbacks(hideActionBarRunnable);
        handler.postDelayed(immersiveModeRunnable, 300);
    }

    final void onSplashTouched() {
        if (dismissPending) {
            scheduleImmersive();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        dismissPending = true;
        fullscreenContent = findViewById(R.id.fullscreen_content);
        fullscreenContent.setOnClickListener(new SkipClickListener(this));
        Intent in = ActivityLogin.createIntent(this);
        startActivity(in);

    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        scheduleLaunch(100);
    }

    /**
     * Removing first means repeated calls restart the delay instead of queueing extra launches.
     */
    final void scheduleLaunch(int millis) {
        handler.removeCallbacks(launchRunnable);
        handler.postDelayed(launchRunnable, millis);
    }
}
