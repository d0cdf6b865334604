// Stand-in for play-services-ads' com.google.android.gms.ads.formats.NativeAppInstallAd: the assets of an app-install ad.
package com.google.android.gms.ads.formats;

public abstract class NativeAppInstallAd extends NativeAd {

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getHeadline();

    public abstract NativeAd.Image getIcon();

    public abstract CharSequence getPrice();

    public abstract Double getStarRating();

    public abstract CharSequence getStore();
}
