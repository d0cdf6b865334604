/*
 * Wraps a native app-install ad row and, once at construction, registers each child view with the
 * ad view so the Google Mobile Ads SDK knows which views show the headline, body, media, icon,
 * price, stars, store and call to action.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.cylabex.accountingstandards.R;

public class AppInstallAdHolder extends RecyclerView.ViewHolder {
    AppInstallAdHolder(View v) {
        super(v);
        // The cast throws ClassCastException unless the inflated root is a NativeAppInstallAdView.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) v;
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
    }
}
