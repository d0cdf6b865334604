package com.cylabex.acts.notification;

import b.b.a.a.a_2;
import b.b.a.a.s;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class NotificationAdListener extends AdListener {
    final ActivityNotification activity;

    NotificationAdListener(ActivityNotification activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int error) {
        a_2.y().a(new s("Admob").a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotification", "Ad Failed:" + error));
    }

    @Override
    public void c() {
        a_2.y().a(new s("Navigation").a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotification", "Ad Left App"));
    }

    @Override
    public void d() {
        super.d();
        a_2.y().a(new s("Admob").a(activity.getResources().getString(R.string.app_name) + "-bannerAd-ActivityNotification", "Ad Loaded"));
    }

    @Override
    public void e() {
        a_2.y().a(new s("Admob").a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotification", "Ad opened"));
    }

    @Override
    public void a() {
        a_2.y().a(new s("Admob").a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotification", "Ad closed"));
    }
}
