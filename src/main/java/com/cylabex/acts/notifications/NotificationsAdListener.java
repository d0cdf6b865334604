package com.cylabex.acts.notifications;

import b.b.a.a.a_2;
import b.b.a.a.s;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class NotificationsAdListener extends AdListener {
    final ActivityNotificationsLocal activity;

    NotificationsAdListener(ActivityNotificationsLocal activity) {
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(int error) {
        a_2.y().a(new s("Admob").a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotificationsLo", "Ad Failed:" + error));
    }

    @Override
    public void c() {
        a_2.y().a(new s("Navigation").a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotificationsLo", "Ad Left App"));
    }

    @Override
    public void d() {
        super.d();
        a_2.y().a(new s("Admob").a(activity.getResources().getString(R.string.app_name) + "-bannerAd-ActivityNotificationsLo", "Ad Loaded"));
    }

    @Override
    public void e() {

                a_2.y().a(new s("Admob").a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotificationsLo", "Ad opened"));

    }

    @Override
    public void a() {

                a_2.y().a(new s("Admob").a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityNotificationsLo", "Ad closed"));

    }
}
