package com.cylabex.acts.modules.remote;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class AdmobBannerListener extends AdListener {
    final ActivityCommonModules activity;

    AdmobBannerListener(ActivityCommonModules activity) {
        this.activity = activity;
    }

 @Override
 public void onAdFailedToLoad(int i) {
     b.b.a.a.a_2 tracker = b.b.a.a.a_2.y();
     b.b.a.a.c_2 event = new b.b.a.a.s("Admob");
     event.a(activity.getResources().getString(R.string.app_name)
             + "-bannerAdActivityCommonModules", "Ad Failed:" + i);
     tracker.a((b.b.a.a.s) event);
 }

 @Override
 public void onAdLeftApplication() {
     b.b.a.a.a_2 tracker = b.b.a.a.a_2.y();
     b.b.a.a.c_2 event = new b.b.a.a.s("Navigation");
     event.a(activity.getResources().getString(R.string.app_name)
             + "-bannerAdActivityCommonModules", "Ad Left App");
     tracker.a((b.b.a.a.s) event);
 }

 @Override
 public void onAdLoaded() {
     super.onAdLoaded();
     b.b.a.a.a_2 tracker = b.b.a.a.a_2.y();
     b.b.a.a.c_2 event = new b.b.a.a.s("Admob");
     event.a(activity.getResources().getString(R.string.app_name)
             + "-bannerAd-ActivityCommonModules", "Ad Loaded");
     tracker.a((b.b.a.a.s) event);
 }

 @Override
 public void onAdOpened() {
     b.b.a.a.a_2 tracker = b.b.a.a.a_2.y();
     b.b.a.a.c_2 event = new b.b.a.a.s("Admob");
     event.a(activity.getResources().getString(R.string.app_name)
             + "-bannerAdActivityCommonModules", "Ad opened");
     tracker.a((b.b.a.a.s) event);
 }

 @Override
 public void onAdClosed() {
     b.b.a.a.a_2 tracker = b.b.a.a.a_2.y();
     b.b.a.a.c_2 event = new b.b.a.a.s("Admob");
     event.a(activity.getResources().getString(R.string.app_name)
             + "-bannerAdActivityCommonModules", "Ad closed");
     tracker.a((b.b.a.a.s) event);
 }
}
