// Stand-in for play-services-ads' com.google.android.gms.ads.MobileAds: there is no ad service to start.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
        Log.d("Ads", "initialize " + applicationCode);
    }
}
