package com.cylabex.acts.modules.local;

import b.b.a.a.s;

import com.cylabex.accountingstandards.R;

class BannerAdListener extends com.google.android.gms.ads.AdListener {

    final ActivityCommonModulesLocal activity;

    BannerAdListener(ActivityCommonModulesLocal activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        b.b.a.a.a_2 analytics = b.b.a.a.a_2.y();
        b.b.a.a.c_2 event = new s("Admob");
        event.a(activity.getResources().getString(R.string.app_name) + "-" + "bannerAdActivityCommonModulesLo", "Ad Failed" + ":" + errorCode);
        analytics.a((s) event);

    }

    @Override
    public void c() {
        b.b.a.a.a_2 analytics = b.b.a.a.a_2.y();
        b.b.a.a.c_2 event = new s("Navigation");
        event.a(activity.getResources().getString(R.string.app_name) + "-" + "bannerAdActivityCommonModulesLo", "Ad Left App");
        analytics.a((s) event);

    }

    @Override
    public void d() {
        super.d();
        b.b.a.a.a_2 analytics = b.b.a.a.a_2.y();
        b.b.a.a.c_2 event = new s("Admob");
        event.a(activity.getResources().getString(R.string.app_name) + "-" + "bannerAd" + "-" + "ActivityCommonModulesLo", "Ad Loaded");
        analytics.a((s) event);

    }

    @Override
    public void e() {
        b.b.a.a.a_2 analytics = b.b.a.a.a_2.y();
        b.b.a.a.c_2 event = new s("Admob");
        event.a(activity.getResources().getString(R.string.app_name) + "-" + "bannerAdActivityCommonModulesLo", "Ad opened");
        analytics.a((s) event);
    }

    @Override
    public void a() {
        b.b.a.a.a_2 analytics = b.b.a.a.a_2.y();
        b.b.a.a.c_2 event = new s("Admob");
        event.a(activity.getResources().getString(R.string.app_name) + "-" + "bannerAdActivityCommonModulesLo", "Ad closed");
        analytics.a((s) event);

    }
}
