/*
 * Reports MainActivity banner ad events to Answers as custom events. Each event's attribute is
 * keyed by the app name plus a banner suffix and holds a short status. The activity is held only
 * to read string resources and, once an ad loads, to move its floating menu. The ad SDK calls
 * these methods; nothing here starts a load.
 */
package com.cylabex.acts;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

class MainActivityAdListener extends AdListener {
    final MainActivity activity;
    MainActivityAdListener(MainActivity activity){
        this.activity =activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {

        // The numeric error code is appended to the value, so code 3 gives "Ad Failed:3".
        Answers.getInstance()
                .logCustom(new CustomEvent("Admob")
                        .putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdMainActivity", "Ad Failed:" + errorCode)
                );

    }

    @Override
    public void onAdLeftApplication() {
        Answers.getInstance()
                .logCustom(new CustomEvent("Navigation")
                        .putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdMainActivity", "Ad Left App")
                );

    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        Answers.getInstance()
                .logCustom(new CustomEvent("Admob")
                        .putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAd-MainActivity", "Ad Loaded")
                );
        // This throws ClassCastException if the menu's layout params are not margin params. The
        // margins are in pixels: 5 on the right and 50 at the bottom.
        ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams) activity.floatingMenu.getLayoutParams();
        params.setMargins(0,0,5,50);
        // Editing the params in place does not relayout by itself, so this request makes the new
        // margins take effect.
        activity.floatingMenu.requestLayout();
    }

    @Override
    public void onAdOpened() {
        Answers.getInstance()
                .logCustom(new CustomEvent("Admob")
                        .putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdMainActivity", "Ad opened")
                );

    }

    @Override
    public void onAdClosed() {
        Answers.getInstance()
                .logCustom(new CustomEvent("Admob")
                        .putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdMainActivity", "Ad closed")
                );
    }
}
