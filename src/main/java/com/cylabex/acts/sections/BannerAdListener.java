package com.cylabex.acts.sections;

import com.cylabex.accountingstandards.R;

class BannerAdListener extends com.google.android.gms.ads.a_2 {
    final ActivitySections activity;

    BannerAdListener(ActivitySections activitySections) {
        this.activity = activitySections;
    }

    @Override
    public void a(int i) {
        b.b.a.a.a_2 answers = b.b.a.a.a_2.y();
        b.b.a.a.s event = new b.b.a.a.s("Admob");
        event.a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivitySections", "Ad Failed:" + i);
        answers.a(event);
    }

    @Override
    public void c() {
        b.b.a.a.a_2 answers = b.b.a.a.a_2.y();
        b.b.a.a.s event = new b.b.a.a.s("Navigation");
        event.a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivitySections", "Ad Left App");
        answers.a(event);
    }

    @Override
    public void d() {
        super.d();
        b.b.a.a.a_2 answers = b.b.a.a.a_2.y();
        b.b.a.a.s event = new b.b.a.a.s("Admob");
        event.a(activity.getResources().getString(R.string.app_name) + "-bannerAd-ActivitySections", "Ad Loaded");
        answers.a(event);
    }

    @Override
    public void e() {
        b.b.a.a.a_2 answers = b.b.a.a.a_2.y();
        b.b.a.a.s event = new b.b.a.a.s("Admob");
        event.a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivitySections", "Ad opened");
        answers.a(event);
    }


    @Override
    public void a() {

        b.b.a.a.a_2 answers = b.b.a.a.a_2.y();
        b.b.a.a.s event = new b.b.a.a.s("Admob");
        event.a(activity.getResources().getString(R.string.app_name) + "-bannerAdActivitySections", "Ad closed");
        answers.a(event);
    }
}
