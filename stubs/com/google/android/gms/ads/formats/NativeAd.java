// Stand-in for play-services-ads' com.google.android.gms.ads.formats.NativeAd (and NativeAd.Image): a loaded native ad
// (none is ever made here).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
