/*
 * Reports banner ad events from ActivityNotificationsLocal to Answers as custom events. Each
 * callback builds its attribute key from the held activity's app name string resource plus a fixed
 * suffix, and records a short outcome text as the value.
 */
package com.cylabex.acts.notifications;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;


import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class NotificationsAdListener extends AdListener {
    final ActivityNotificationsLocal activity;

    NotificationsAdListener(ActivityNotificationsLocal activity) {
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(int error) {
        // The value carries the ad SDK's error code, so code 3 is logged as "Ad Failed:3".
        Answers.getInstance().logCustom(new CustomEvent("Admob").putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotificationsLo", "Ad Failed:" + error));
    }

    @Override
    public void onAdLeftApplication() {
        // Leaving the app is logged under the Navigation event, not Admob.
        Answers.getInstance().logCustom(new CustomEvent("Navigation").putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotificationsLo", "Ad Left App"));
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // This key has an extra hyphen after "bannerAd", so loaded events are keyed apart from the
        // other callbacks.
        Answers.getInstance().logCustom(new CustomEvent("Admob").putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAd-ActivityNotificationsLo", "Ad Loaded"));
    }

    @Override
    public void onAdOpened() {

                Answers.getInstance().logCustom(new CustomEvent("Admob").putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotificationsLo", "Ad opened"));

    }

    @Override
    public void onAdClosed() {

                Answers.getInstance().logCustom(new CustomEvent("Admob").putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotificationsLo", "Ad closed"));

    }
}
