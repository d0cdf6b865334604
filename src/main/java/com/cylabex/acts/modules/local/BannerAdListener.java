/*
 * Reports the lifecycle of a banner ad to Answers analytics. Each AdListener callback builds one
 * CustomEvent and adds a single attribute whose key is the app name resource joined to a banner
 * suffix. It then logs the event at once. The activity is held only so that resource strings can
 * be read.
 */
package com.cylabex.acts.modules.local;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;


import com.cylabex.accountingstandards.R;

class BannerAdListener extends com.google.android.gms.ads.AdListener {

    /**
     * Every callback reads this to resolve R.string.app_name for the attribute key.
     */
    final ActivityCommonModulesLocal activity;

    BannerAdListener(ActivityCommonModulesLocal activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Answers analytics = Answers.getInstance();
        AnswersEvent event = new CustomEvent("Admob");
        // The error code is appended to the value, so code 3 is logged as "Ad Failed:3" under the
        // "Admob" event.
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-" + "bannerAdActivityCommonModulesLo", "Ad Failed" + ":" + errorCode);
        analytics.logCustom((CustomEvent) event);

    }

    @Override
    public void onAdLeftApplication() {
        Answers analytics = Answers.getInstance();
        // Leaving the app is filed under "Navigation" rather than "Admob", the same event name
        // TabChangeListener uses for tab switches.
        AnswersEvent event = new CustomEvent("Navigation");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-" + "bannerAdActivityCommonModulesLo", "Ad Left App");
        analytics.logCustom((CustomEvent) event);

    }

    @Override
    public void onAdLoaded() {
        // Only this callback also runs the base AdListener behaviour before logging.
        super.onAdLoaded();
        Answers analytics = Answers.getInstance();
        AnswersEvent event = new CustomEvent("Admob");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-" + "bannerAd" + "-" + "ActivityCommonModulesLo", "Ad Loaded");
        analytics.logCustom((CustomEvent) event);

    }

    @Override
    public void onAdOpened() {
        Answers analytics = Answers.getInstance();
        AnswersEvent event = new CustomEvent("Admob");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-" + "bannerAdActivityCommonModulesLo", "Ad opened");
        analytics.logCustom((CustomEvent) event);
    }

    @Override
    public void onAdClosed() {
        Answers analytics = Answers.getInstance();
        AnswersEvent event = new CustomEvent("Admob");
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-" + "bannerAdActivityCommonModulesLo", "Ad closed");
        analytics.logCustom((CustomEvent) event);

    }
}
