/*
 * Receives the result of a Volley image request for the products banner. On success it shows the
 * fragment's banner image and fills it; on error it only logs.
 */
package com.cylabex.acts.products;

import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class BannerImageListener implements ImageLoader.ImageListener {
    final FrInAppProducts fragment;

    BannerImageListener(FrInAppProducts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("VolleyImageLoad", "Image Load Error: " + error.getMessage());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley can call back with an empty container before the image is fetched. This check
        // keeps the banner unchanged until a real bitmap arrives.
        if (response.getBitmap() != null) {
            this.fragment.imgBanner.setVisibility(View.VISIBLE);
            this.fragment.imgBanner.setImageBitmap(response.getBitmap());
        }
    }
}
