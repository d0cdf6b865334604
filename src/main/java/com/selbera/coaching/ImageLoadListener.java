/*
 * Volley image callback for the screenshot dialog. On success it puts the loaded bitmap into the
 * ImageView and hides the progress bar; on failure it logs the error and hides the bar.
 */
package com.selbera.coaching;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class ImageLoadListener implements ImageLoader.ImageListener {
    final TermsDialog fragment;
    final ProgressBar progressBar;
    final ImageView imageView;

    ImageLoadListener(TermsDialog termsDialog, ProgressBar progressBar, ImageView image) {
        fragment = termsDialog;
        this.progressBar = progressBar;
        imageView = image;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VolleyImageLoad", "Image Load Error: " + error.getMessage());
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley can call onResponse first with a null bitmap while the request is still running,
        // so the bar stays visible until a real bitmap arrives.
        if (response.getBitmap() != null && imageView != null) {
            imageView.setImageBitmap(response.getBitmap());
            progressBar.setVisibility(View.GONE);
        }
    }
}
