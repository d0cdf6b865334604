/*
 * Receives a Volley image result for one inbox row and shows it as a circular avatar, but only
 * while the row's avatar view still carries this listener as its tag.
 */
package com.cylabex.acts.adapters;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cylabex.acts.CircularBitmapDrawable;

class InboxImageListener implements ImageLoader.ImageListener {
    final InboxAdapter adapter;
    final InboxAdapter.InboxViewHolder holder;

    InboxImageListener(InboxAdapter adapter, InboxAdapter.InboxViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        // Tagging the view here marks this listener as the latest request for the holder. A newer
        // listener, or setTag(null), takes that place.
        holder.avatarView.setTag(this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are only logged, so the letter avatar stays in place.
        Log.e("VolleyImageLoad", "Image Load Error: " + error.getMessage());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley may first call this with a null bitmap for an image not yet cached, so only a
        // real bitmap with a matching tag is drawn.
        if (response.getBitmap() != null && holder.avatarView.getTag() == this) {
            CircularBitmapDrawable circularBitmapDrawable =
                    new CircularBitmapDrawable(response.getBitmap());
            holder.avatarView.setImageDrawable(circularBitmapDrawable);
        }
    }
}
