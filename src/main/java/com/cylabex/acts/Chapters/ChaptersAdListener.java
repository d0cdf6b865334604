/*
 * Reports banner-ad lifecycle events for the chapters screen to Answers analytics, logging one
 * custom event per callback. Each event has a single attribute whose key starts with the app name
 * from resources and whose value names what happened. Most events go under the Admob category, but
 * leaving the app is logged under Navigation.
 */
package com.cylabex.acts.Chapters;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class ChaptersAdListener extends AdListener {
    /**
     * Used only to reach resources for the app name in each attribute key.
     */
    final ActivityChapters activity;

    ChaptersAdListener(ActivityChapters activityChapters) {
        this.activity = activityChapters;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Answers analytics = Answers.getInstance();
        CustomEvent categoryEvent = new CustomEvent("Admob");
        // The error code goes into the attribute value, so each distinct code shows up as its own
        // value, for example "Ad Failed:3".
        categoryEvent.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityChapters",
                "Ad Failed:" + errorCode);
        analytics.logCustom(categoryEvent);
    }
    @Override
    public void onAdLeftApplication() {
        Answers analytics = Answers.getInstance();
        CustomEvent categoryEvent = new CustomEvent("Navigation");
        categoryEvent.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityChapters", "Ad Left App");
        analytics.logCustom(categoryEvent);

    }
    @Override
    public void onAdLoaded() {
        // Only this callback calls the superclass; the others replace it outright.
        super.onAdLoaded();
        Answers analytics = Answers.getInstance();
        CustomEvent categoryEvent = new CustomEvent("Admob");
        categoryEvent.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAd-ActivityChapters", "Ad Loaded");
        analytics.logCustom(categoryEvent);

    }
    @Override
    public void onAdOpened() {
        Answers analytics = Answers.getInstance();
        CustomEvent categoryEvent = new CustomEvent("Admob");
        categoryEvent.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityChapters", "Ad opened");
        analytics.logCustom(categoryEvent);

    }
    @Override
    public void onAdClosed() {
        Answers analytics = Answers.getInstance();
        CustomEvent categoryEvent = new CustomEvent("Admob");
        categoryEvent.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityChapters", "Ad closed");
        analytics.logCustom(categoryEvent);
    }
}
