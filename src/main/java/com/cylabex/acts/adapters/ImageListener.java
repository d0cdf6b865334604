/*
 * Volley image callback for a FeedAdapter leaderboard row. The loaded bitmap is wrapped in a
 * CircularBitmapDrawable and set as the row's avatar; failures are only logged at debug level.
 */
package com.cylabex.acts.adapters;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cylabex.acts.CircularBitmapDrawable;

class ImageListener implements ImageLoader.ImageListener {
    final FeedAdapter adapter;
    final FeedAdapter.LeaderboardViewHolder holder;

    ImageListener(FeedAdapter adapter, FeedAdapter.LeaderboardViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("VolleyImageLoad", "Image Load Error: " + error.getMessage());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // A null bitmap can come from an immediate callback before the image is fetched. It is
        // skipped, so the avatar keeps its current drawable until the real image arrives.
        if (response.getBitmap() != null) {
            CircularBitmapDrawable circularBitmapDrawable =
                    new CircularBitmapDrawable(response.getBitmap());
            holder.avatar.setImageDrawable(circularBitmapDrawable);
        }
    }
}
