/*
 * Volley image listener that paints each loaded bitmap into the held ImageView as a
 * CircularBitmapDrawable. Load errors are only logged at debug level.
 */
package app.listeners;

import android.util.Log;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.cylabex.acts.CircularBitmapDrawable;

class ImageLoadListener implements ImageLoader.ImageListener {
    final ImageView imageView;

    ImageLoadListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("VolleyImageLoad", "Image Load Error: " + volleyError.getMessage());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Skips responses that carry no bitmap yet, such as Volley's immediate call for an
        // uncached image, so the view keeps its current drawable.
        if (response.getBitmap() != null) {
            imageView.setImageDrawable(new CircularBitmapDrawable(response.getBitmap()));
        }
    }
}
