/*
 * Reports banner ad lifecycle events from the downloads screen to Answers as custom events. Each
 * callback builds one event, sets a single attribute and logs it. The attribute's name is the
 * app's name plus a banner suffix, and its value says what happened. The activity is used only to
 * read that app name from resources.
 */
package com.cylabex.acts.downloads;

import com.google.android.gms.ads.AdListener;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import com.cylabex.accountingstandards.R;

class AdEventListener extends AdListener {
    final ActivityDownloads activity;

    AdEventListener(ActivityDownloads activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Answers analytics = Answers.getInstance();
        CustomEvent event = new CustomEvent("Admob");
        // The value carries the raw error code from the ads library, so code 3 gives "Ad
        // Failed:3".
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityDownloads", "Ad Failed:" + errorCode);
        analytics.logCustom(event);
    }

    @Override
    public void onAdLeftApplication() {
        Answers analytics = Answers.getInstance();
        // Leaving the app is logged under the "Navigation" event name, while the other callbacks
        // use "Admob".
        CustomEvent event = new CustomEvent("Navigation");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityDownloads", "Ad Left App");
        analytics.logCustom(event);
    }

    @Override
    public void onAdLoaded() {
        // Only this callback calls through to the AdListener base method before logging.
        super.onAdLoaded();
        Answers analytics = Answers.getInstance();
        CustomEvent event = new CustomEvent("Admob");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAd-ActivityDownloads", "Ad Loaded");
        analytics.logCustom(event);
    }

    @Override
    public void onAdOpened() {
        Answers analytics = Answers.getInstance();
        CustomEvent event = new CustomEvent("Admob");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityDownloads", "Ad opened");
        analytics.logCustom(event);
    }

    @Override
    public void onAdClosed() {
        Answers analytics = Answers.getInstance();
        CustomEvent event = new CustomEvent("Admob");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityDownloads", "Ad closed");
        analytics.logCustom(event);
    }
}
