package com.cylabex.acts.modules.remote.detail;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

/**
 * Logs banner ad lifecycle events for the details screen to Answers.
 */
class BannerAdListener extends AdListener {
    final RemoteDetailFragment fragment;

    BannerAdListener(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // getResources() needs an attached fragment. Ad callbacks can arrive after detach, so
        // logging is skipped then.
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Answers analytics = Answers.getInstance();
            CustomEvent event = new CustomEvent("Admob");
            // The attribute key is the app name plus a suffix. The value carries the ad error
            // code.
            event.putCustomAttribute(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad Failed:" + errorCode);
            analytics.logCustom(event);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Answers analytics = Answers.getInstance();
            CustomEvent event = new CustomEvent("Navigation");
            event.putCustomAttribute(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad Left App");
            analytics.logCustom(event);
        }
    }

    @Override
    public void onAdLoaded() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            // super is called only while the fragment is attached.
            super.onAdLoaded();
            Answers analytics = Answers.getInstance();
            CustomEvent event = new CustomEvent("Admob");
            // Loaded events use a key with an extra hyphen, so they are reported apart from the
            // other banner events.
            event.putCustomAttribute(this.fragment.getResources().getString(R.string.app_name) + "-bannerAd-FrDetailsModule", "Ad Loaded");
            analytics.logCustom(event);
        }
    }

    @Override
    public void onAdOpened() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Answers analytics = Answers.getInstance();
            CustomEvent event = new CustomEvent("Admob");
            event.putCustomAttribute(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad opened");
            analytics.logCustom(event);
        }
    }

    @Override
    public void onAdClosed() {
        if (this.fragment.getActivity() != null && this.fragment.isAdded()) {
            Answers analytics = Answers.getInstance();
            CustomEvent event = new CustomEvent("Admob");
            event.putCustomAttribute(this.fragment.getResources().getString(R.string.app_name) + "-bannerAdFrDetailsModule", "Ad closed");
            analytics.logCustom(event);
        }
    }
}
