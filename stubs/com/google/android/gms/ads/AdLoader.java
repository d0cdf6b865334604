// Stand-in for play-services-ads' com.google.android.gms.ads.AdLoader and its Builder: native ad requests, none of
// which ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class AdLoader {

    private final String adUnitId;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        Log.d("Ads", "No fill for native ads " + adUnitId);
    }

    public static class Builder {

        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId);
        }
    }
}
