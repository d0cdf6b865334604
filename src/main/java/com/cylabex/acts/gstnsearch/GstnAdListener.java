package com.cylabex.acts.gstnsearch;

import b.b.a.a.a_2;
import b.b.a.a.s;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class GstnAdListener extends AdListener {

    final FrGSTN fragment;

    GstnAdListener(FrGSTN fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (fragment.U() && fragment.s() != null) {
            a_2 tracker = a_2.y();
            s event = new s("Admob");
            event.a(fragment.L().getString(R.string.app_name) + "-bannerAdFrGSTN", "Ad Failed:" + errorCode);
            tracker.a(event);
        }
    }

    @Override
    public void c() {
        if (fragment.U() && fragment.s() != null) {
            a_2 tracker = a_2.y();
            s event = new s("Navigation");
            event.a(fragment.L().getString(R.string.app_name) + "-bannerAdFrGSTN", "Ad Left App");
            tracker.a(event);
        }
    }

    @Override
    public void d() {

        if (fragment.U() && fragment.s() != null) {
            super.d();
            a_2 tracker = a_2.y();
            s event = new s("Admob");
            event.a(fragment.L().getString(R.string.app_name) + "-bannerAd-FrGSTN", "Ad Loaded");
            tracker.a(event);
        }
    }

    @Override
    public void e() {
        if (fragment.U() && fragment.s() != null) {
            a_2 tracker = a_2.y();
            s event = new s("Admob");
            event.a(fragment.L().getString(R.string.app_name) + "-bannerAdFrGSTN", "Ad opened");
            tracker.a(event);
        }
    }

    @Override
    public void a() {
        if (fragment.U() && fragment.s() != null) {
            a_2 tracker = a_2.y();
            s event = new s("Admob");
            event.a(fragment.L().getString(R.string.app_name) + "-bannerAdFrGSTN", "Ad closed");
            tracker.a(event);
        }
    }

}
