/*
 * Volley image callback for a FeedAdapter banner row. A loaded bitmap is set on the banner image,
 * which is then made visible; errors are only logged.
 */
package com.cylabex.acts.adapters;

import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class ThumbImageListener implements ImageLoader.ImageListener {
    final FeedAdapter adapter;
    final FeedAdapter.BannerViewHolder holder;

    ThumbImageListener(FeedAdapter adapter, FeedAdapter.BannerViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("VolleyImageLoad", "Image Load Error: " + error.getMessage());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        if (response.getBitmap() != null) {
            holder.banner.setImageBitmap(response.getBitmap());
            // The banner becomes visible only once a bitmap is set; on failure or an empty
            // immediate response, its visibility stays as it was.
            holder.banner.setVisibility(View.VISIBLE);
        }
    }
}
