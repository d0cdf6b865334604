package com.cylabex.acts.modules.remote.detail;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

import vendor.reporting.core.tracking.Analytics;
import vendor.reporting.core.tracking.AnalyticsEvent;
import vendor.reporting.core.tracking.CategoryEvent;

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
    public void c() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new CategoryEvent("Navigation");
            event.setLabelAndAction(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad Left App");
            analytics.send((CategoryEvent) event);
        }
    }

    @Override
    public void d() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            super.d();
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new CategoryEvent("Admob");
            event.setLabelAndAction(this.fragment.getResources().getString(R.string.app_name) + "-bannerAd-FrDetailsModule", "Ad Loaded");
            analytics.send((CategoryEvent) event);
        }
    }

    @Override
    public void e() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new CategoryEvent("Admob");
            event.setLabelAndAction(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad opened");
            analytics.send((CategoryEvent) event);
        }
    }

    @Override
    public void a() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Analytics analytics = Analytics.getInstance();
            AnalyticsEvent event = new CategoryEvent("Admob");
            event.setLabelAndAction(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad closed");
            analytics.send((CategoryEvent) event);
        }
    }
}
