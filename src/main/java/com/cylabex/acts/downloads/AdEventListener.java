package com.cylabex.acts.downloads;

import com.google.android.gms.ads.AdListener;

import vendor.tracking.core.events.Analytics;
import vendor.tracking.core.events.AnalyticsEvent;
import vendor.tracking.core.events.CategoryEvent;

import com.cylabex.accountingstandards.R;

class AdEventListener extends AdListener {
    final ActivityDownloads activity;

    AdEventListener(ActivityDownloads activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent event = new CategoryEvent("Admob");
        event.putAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityDownloads", "Ad Failed:" + errorCode);
        analytics.logEvent((CategoryEvent) event);
    }

    @Override
    public void onAdLeftApplication() {
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent event = new CategoryEvent("Navigation");
        event.putAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityDownloads", "Ad Left App");
        analytics.logEvent((CategoryEvent) event);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent event = new CategoryEvent("Admob");
        event.putAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAd-ActivityDownloads", "Ad Loaded");
        analytics.logEvent((CategoryEvent) event);
    }

    @Override
    public void onAdOpened() {
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent event = new CategoryEvent("Admob");
        event.putAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityDownloads", "Ad opened");
        analytics.logEvent((CategoryEvent) event);
    }

    @Override
    public void onAdClosed() {
        Analytics analytics = Analytics.getInstance();
        AnalyticsEvent event = new CategoryEvent("Admob");
        event.putAttribute(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityDownloads", "Ad closed");
        analytics.logEvent((CategoryEvent) event);
    }
}
