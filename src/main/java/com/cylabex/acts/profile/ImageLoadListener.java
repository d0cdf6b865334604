/*
 * Volley image callback for the profile avatar. A loaded bitmap is wrapped in a
 * CircularBitmapDrawable and replaces the placeholder in ProfilePicFragment's image view, while
 * errors are only logged.
 */
package com.cylabex.acts.profile;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cylabex.acts.CircularBitmapDrawable;

class ImageLoadListener implements ImageLoader.ImageListener {
    final ProfilePicFragment profilePicFragment;

    ImageLoadListener(ProfilePicFragment profilePicFragment) {
        this.profilePicFragment = profilePicFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("VolleyImageLoad", "Image Load Error: " + volleyError.getMessage());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley's ImageLoader can call onResponse with a null bitmap while the request is still
        // in flight, so only a real bitmap replaces the placeholder.
        if (response.getBitmap() != null) {
            CircularBitmapDrawable cir = (new CircularBitmapDrawable(response.getBitmap()));
            profilePicFragment.profileImageView.setImageDrawable(cir);
        }
    }
}
