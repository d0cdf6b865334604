/*
 * Ad listener for the fragment's banner that logs each ad lifecycle callback to Answers as a
 * custom event. The attribute key is the app name plus a fragment suffix, and the value describes
 * the event. Every callback does nothing unless the fragment is still added and has an activity.
 */
package com.cylabex.acts.gstnsearch;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class GstnAdListener extends AdListener {

    final FrGSTN fragment;

    GstnAdListener(FrGSTN fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // getResources() needs an attached fragment, and ad callbacks can arrive after the
        // fragment is detached.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            Answers tracker = Answers.getInstance();
            CustomEvent event = new CustomEvent("Admob");
            // For example, error code 3 is logged with the value "Ad Failed:3".
            event.putCustomAttribute(fragment.getResources().getString(R.string.app_name) + "-bannerAdFrGSTN", "Ad Failed:" + errorCode);
            tracker.logCustom(event);
        }
    }

    @Override
    public void onAdLeftApplication() {
        if (fragment.isAdded() && fragment.getActivity() != null) {
            Answers tracker = Answers.getInstance();
            // This callback logs under the "Navigation" event, while the others use "Admob".
            CustomEvent event = new CustomEvent("Navigation");
            event.putCustomAttribute(fragment.getResources().getString(R.string.app_name) + "-bannerAdFrGSTN", "Ad Left App");
            tracker.logCustom(event);
        }
    }

    @Override
    public void onAdLoaded() {

        if (fragment.isAdded() && fragment.getActivity() != null) {
            // The superclass hook runs only when the fragment is attached.
            super.onAdLoaded();
            Answers tracker = Answers.getInstance();
            CustomEvent event = new CustomEvent("Admob");
            event.putCustomAttribute(fragment.getResources().getString(R.string.app_name) + "-bannerAd-FrGSTN", "Ad Loaded");
            tracker.logCustom(event);
        }
    }

    @Override
    public void onAdOpened() {
        if (fragment.isAdded() && fragment.getActivity() != null) {
            Answers tracker = Answers.getInstance();
            CustomEvent event = new CustomEvent("Admob");
            event.putCustomAttribute(fragment.getResources().getString(R.string.app_name) + "-bannerAdFrGSTN", "Ad opened");
            tracker.logCustom(event);
        }
    }

    @Override
    public void onAdClosed() {
        if (fragment.isAdded() && fragment.getActivity() != null) {
            Answers tracker = Answers.getInstance();
            CustomEvent event = new CustomEvent("Admob");
            event.putCustomAttribute(fragment.getResources().getString(R.string.app_name) + "-bannerAdFrGSTN", "Ad closed");
            tracker.logCustom(event);
        }
    }

}
