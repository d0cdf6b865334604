/*
 * Reports banner ad lifecycle events from the Google Mobile Ads AdListener to Crashlytics Answers
 * as custom events. Each callback builds one event whose attribute key is the app name from
 * resources plus a banner suffix, and whose value describes what happened. The app-name resource
 * is read through the held activity on every callback.
 */
package com.cylabex.acts.modules.remote;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class AdmobBannerListener extends AdListener {
    final ActivityCommonModules activity;

    AdmobBannerListener(ActivityCommonModules activity) {
        this.activity = activity;
    }

 @Override
 public void onAdFailedToLoad(int i) {
     Answers tracker = Answers.getInstance();
     // The failure code from the ads library is appended to the value, so code 3 gives "Ad
     // Failed:3".
     AnswersEvent event = new CustomEvent("Admob");
     event.putCustomAttribute(activity.getResources().getString(R.string.app_name)
             + "-bannerAdActivityCommonModules", "Ad Failed:" + i);
     tracker.logCustom((CustomEvent) event);
 }

 @Override
 public void onAdLeftApplication() {
     Answers tracker = Answers.getInstance();
     // Leaving the app is logged under the "Navigation" event name rather than "Admob".
     AnswersEvent event = new CustomEvent("Navigation");
     event.putCustomAttribute(activity.getResources().getString(R.string.app_name)
             + "-bannerAdActivityCommonModules", "Ad Left App");
     tracker.logCustom((CustomEvent) event);
 }

 @Override
 public void onAdLoaded() {
     super.onAdLoaded();
     Answers tracker = Answers.getInstance();
     AnswersEvent event = new CustomEvent("Admob");
     // This key has a hyphen before ActivityCommonModules, so loaded events are recorded under a
     // different attribute key than the other callbacks.
     event.putCustomAttribute(activity.getResources().getString(R.string.app_name)
             + "-bannerAd-ActivityCommonModules", "Ad Loaded");
     tracker.logCustom((CustomEvent) event);
 }

 @Override
 public void onAdOpened() {
     Answers tracker = Answers.getInstance();
     AnswersEvent event = new CustomEvent("Admob");
     event.putCustomAttribute(activity.getResources().getString(R.string.app_name)
             + "-bannerAdActivityCommonModules", "Ad opened");
     tracker.logCustom((CustomEvent) event);
 }

 @Override
 public void onAdClosed() {
     Answers tracker = Answers.getInstance();
     AnswersEvent event = new CustomEvent("Admob");
     event.putCustomAttribute(activity.getResources().getString(R.string.app_name)
             + "-bannerAdActivityCommonModules", "Ad closed");
     tracker.logCustom((CustomEvent) event);
 }
}
