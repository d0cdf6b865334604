/*
 * Volley callback that puts a downloaded sender picture into a message row as a circular drawable.
 * The holder's ImageView is tagged with this listener, so a response is applied only while the row
 * still belongs to this request.
 */
package com.cylabex.acts.adapters;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cylabex.acts.CircularBitmapDrawable;

class MessageImageListener implements ImageLoader.ImageListener {
    final MessagesAdapter adapter;
    final MessagesAdapter.MessageViewHolder holder;

    MessageImageListener(MessagesAdapter adapter, MessagesAdapter.MessageViewHolder messageViewHolder) {
        this.adapter = adapter;
        this.holder = messageViewHolder;
        messageViewHolder.messageImage.setTag(this);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley can answer first with an empty container, so a null bitmap is ignored; a recycled
        // row whose tag has since changed keeps its new content.
        if (response.getBitmap() != null && this.holder.messageImage.getTag() == this) {
            CircularBitmapDrawable drawable = new CircularBitmapDrawable(response.getBitmap());
            this.holder.messageImage.setImageDrawable(drawable);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // On failure only a log entry is written, and the letter avatar stays in place.
        Log.e("VolleyImageLoad", "Image Load Error: " + error.getMessage());
    }
}
