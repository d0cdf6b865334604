/*
 * Volley image callback that draws a loaded bitmap as a CircularBitmapDrawable in a comment row's
 * avatar view, and only logs failures.
 */
package com.cylabex.acts.adapters;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cylabex.acts.CircularBitmapDrawable;

class ThumbnailLoadListener implements ImageLoader.ImageListener {
    final CommentAdapter adapter;
    final CommentAdapter.CommentViewHolder holder;

    ThumbnailLoadListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder commentViewHolder) {
        this.adapter = adapter;
        this.holder = commentViewHolder;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley can call this first with isImmediate true and no bitmap when the image is not
        // cached, then again once it arrives; the null check skips that first call.
        if (response.getBitmap() != null) {
            CircularBitmapDrawable drawable = new CircularBitmapDrawable(response.getBitmap());
            this.holder.avatarView.setImageDrawable(drawable);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On error the avatar keeps whatever drawable it already had.
        Log.d("VolleyImageLoad", "Image Load Error: " + error.getMessage());
    }
}
