package com.cylabex.acts.modules.remote.detail;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

import vendor.tracking.core.events.Analytics;
import vendor.tracking.core.events.AnalyticsEvent;
import vendor.tracking.core.events.CategoryEvent;

class BannerAdListener extends AdListener {
    final RemoteDetailFragment fragment;

    BannerAdListener(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new CategoryEvent("Admob");
            event.setLabelAndAction(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad Failed:" + errorCode);
            analytics.send((CategoryEvent) event);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new CategoryEvent("Navigation");
            event.setLabelAndAction(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad Left App");
            analytics.send((CategoryEvent) event);
        }
    }

    @Override
    public void onAdLoaded() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            super.onAdLoaded();
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new CategoryEvent("Admob");
            event.setLabelAndAction(this.fragment.getResources().getString(R.string.app_name) + "-bannerAd-FrDetailsModule", "Ad Loaded");
            analytics.send((CategoryEvent) event);
        }
    }

    @Override
    public void onAdOpened() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new CategoryEvent("Admob");
            event.setLabelAndAction(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad opened");
            analytics.send((CategoryEvent) event);
        }
    }

    @Override
    public void onAdClosed() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new CategoryEvent("Admob");
            event.setLabelAndAction(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad closed");
            analytics.send((CategoryEvent) event);
        }
    }
}
