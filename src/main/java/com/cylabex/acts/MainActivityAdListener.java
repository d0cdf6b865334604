package com.cylabex.acts;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.cylabex.accountingstandards.R;

class MainActivityAdListener extends AdListener {
    final MainActivity activity;
    MainActivityAdListener(MainActivity activity){
        this.activity =activity;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {

        b.b.a.a.a_2.y()
                .a(new b.b.a.a.s("Admob")
                        .a(activity.getResources().getString(R.string.app_name) + "-bannerAdMainActivity", "Ad Failed:" + errorCode)
                );

    }

    @Override
    public void c() {
        b.b.a.a.a_2.y()
                .a(new b.b.a.a.s("Navigation")
                        .a(activity.getResources().getString(R.string.app_name) + "-bannerAdMainActivity", "Ad Left App")
                );

    }

    @Override
    public void d() {
        super.d();

        b.b.a.a.a_2.y()
                .a(new b.b.a.a.s("Admob")
                        .a(activity.getResources().getString(R.string.app_name) + "-bannerAd-MainActivity", "Ad Loaded")
                );
        ViewGroup.MarginLayoutParams params=(ViewGroup.MarginLayoutParams) activity.floatingMenu.getLayoutParams();
        params.setMargins(0,0,5,50);
        activity.floatingMenu.requestLayout();
    }

    @Override
    public void e() {
        b.b.a.a.a_2.y()
                .a(new b.b.a.a.s("Admob")
                        .a(activity.getResources().getString(R.string.app_name) + "-bannerAdMainActivity", "Ad opened")
                );

    }

    @Override
    public void a() {
        b.b.a.a.a_2.y()
                .a(new b.b.a.a.s("Admob")
                        .a(activity.getResources().getString(R.string.app_name) + "-bannerAdMainActivity", "Ad closed")
                );
    }
}
