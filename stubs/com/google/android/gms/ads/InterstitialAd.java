// Stand-in for play-services-ads' com.google.android.gms.ads.InterstitialAd: a full-screen ad that never loads,
// so show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "No fill for interstitial " + adUnitId);
    }

    public void show() {
        Log.w("Ads", "The interstitial has not loaded.");
    }
}
