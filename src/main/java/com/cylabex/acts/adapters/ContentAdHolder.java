/*
 * Wraps a native content ad row and, at construction, registers the headline, image, body,
 * call-to-action, logo and advertiser views with the ad view.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.cylabex.accountingstandards.R;

public class ContentAdHolder extends RecyclerView.ViewHolder {
    ContentAdHolder(View view) {
        super(view);
        // The row layout's root must be a NativeContentAdView, or this cast throws.
        NativeContentAdView adView = (NativeContentAdView) view;
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
    }
}
