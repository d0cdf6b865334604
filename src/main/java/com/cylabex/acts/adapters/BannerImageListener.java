/*
 * Volley image callback for a FeedAdapter article row. When a bitmap arrives, it makes the whole
 * row visible, gives the preview full width with a content-sized height, and shows the bitmap.
 * Errors are only logged, so the row keeps whatever visibility it had before.
 */
package com.cylabex.acts.adapters;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class BannerImageListener implements ImageLoader.ImageListener {
    final FeedAdapter adapter;
    final FeedAdapter.ArticleViewHolder holder;

    BannerImageListener(FeedAdapter adapter, FeedAdapter.ArticleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("VolleyImageLoad", "Image Load Error: " + error.getMessage());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // A null bitmap comes from an immediate callback before the fetch finishes; the row stays
        // untouched until the real image arrives.
        if (response.getBitmap() != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            // MATCH_PARENT width with WRAP_CONTENT height replaces any size the preview had in its
            // layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            holder.preview.setLayoutParams(layoutParams);
            holder.preview.setImageBitmap(response.getBitmap());
        }
    }
}
