/*
 * Reports banner ad lifecycle callbacks for ActivitySections to Crashlytics Answers as custom
 * events. Each callback builds one event and tags it with one attribute. The attribute key is the
 * app name from resources plus a banner suffix, and the value says what happened. The event is
 * then logged. Most callbacks use the "Admob" event name, but leaving the app is logged under
 * "Navigation".
 */
package com.cylabex.acts.sections;

import com.cylabex.accountingstandards.R;

class BannerAdListener extends com.google.android.gms.ads.AdListener {
    /**
     * Held only to read the app name string from its resources when building attribute keys.
     */
    final ActivitySections activity;

    BannerAdListener(ActivitySections activitySections) {
        this.activity = activitySections;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        com.crashlytics.android.answers.Answers answers = com.crashlytics.android.answers.Answers.getInstance();
        com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Admob");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivitySections", "Ad Failed:" + i);
        answers.logCustom(event);
    }

    @Override
    public void onAdLeftApplication() {
        com.crashlytics.android.answers.Answers answers = com.crashlytics.android.answers.Answers.getInstance();
        // Filed under the "Navigation" event name rather than "Admob".
        com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Navigation");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivitySections", "Ad Left App");
        answers.logCustom(event);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        com.crashlytics.android.answers.Answers answers = com.crashlytics.android.answers.Answers.getInstance();
        com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Admob");
        // This key is "-bannerAd-ActivitySections", with a hyphen the other callbacks lack, so
        // loaded events are recorded under a separate attribute name.
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAd-ActivitySections", "Ad Loaded");
        answers.logCustom(event);
    }

    @Override
    public void onAdOpened() {
        com.crashlytics.android.answers.Answers answers = com.crashlytics.android.answers.Answers.getInstance();
        com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Admob");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivitySections", "Ad opened");
        answers.logCustom(event);
    }


    @Override
    public void onAdClosed() {

        com.crashlytics.android.answers.Answers answers = com.crashlytics.android.answers.Answers.getInstance();
        com.crashlytics.android.answers.CustomEvent event = new com.crashlytics.android.answers.CustomEvent("Admob");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivitySections", "Ad closed");
        answers.logCustom(event);
    }
}
