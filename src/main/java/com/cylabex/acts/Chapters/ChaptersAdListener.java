package com.cylabex.acts.Chapters;

import b.b.a.a.a_2;
import b.b.a.a.s;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class ChaptersAdListener extends AdListener {
    final ActivityChapters activity;

    ChaptersAdListener(ActivityChapters activityChapters) {
        this.activity = activityChapters;
    }

    @Override
    public void a(int errorCode) {
        a_2 analytics = a_2.y();
        s categoryEvent = new s("Admob");
        categoryEvent.a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityChapters",
                "Ad Failed:" + errorCode);
        analytics.a(categoryEvent);
    }
    @Override
    public void c() {
        a_2 analytics = a_2.y();
        s categoryEvent = new s("Navigation");
        categoryEvent.a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityChapters", "Ad Left App");
        analytics.a(categoryEvent);

    }
    @Override
    public void d() {
        super.d();
        a_2 analytics = a_2.y();
        s categoryEvent = new s("Admob");
        categoryEvent.a(activity.getResources().getString(R.string.app_name) + "-bannerAd-ActivityChapters", "Ad Loaded");
        analytics.a(categoryEvent);

    }
    @Override
    public void e() {
        a_2 analytics = a_2.y();
        s categoryEvent = new s("Admob");
        categoryEvent.a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityChapters", "Ad opened");
        analytics.a(categoryEvent);

    }
    @Override
    public void a() {
        a_2 analytics = a_2.y();
        s categoryEvent = new s("Admob");
        categoryEvent.a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivityChapters", "Ad closed");
        analytics.a(categoryEvent);
    }
}
