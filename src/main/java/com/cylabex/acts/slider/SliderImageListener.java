/*
 * Receives the Volley image load for a slider page: errors are only logged, and a loaded bitmap is
 * placed in the fragment's image view.
 */
package com.cylabex.acts.slider;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class SliderImageListener implements ImageLoader.ImageListener {
    final SliderPageFragment fragment;

    SliderImageListener(SliderPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("VolleyImageLoad", "Image Load Error: "+error.getMessage());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley's ImageLoader can call onResponse before the image has arrived, with a null
        // bitmap, so only a non-null bitmap is applied.
        if (response.getBitmap() != null) {
            fragment.imageView.setImageBitmap(response.getBitmap());
        }

    }
}
