/*
 * Receives Volley ImageLoader results for one MaterialHolder. Errors are only logged. A delivered
 * bitmap is wrapped in a CircleBitmapDrawable before it is set, so the image shows through that
 * drawable.
 */
package com.selbera.coaching.subjectmaterials;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.selbera.coaching.CircleBitmapDrawable;
import com.selbera.coaching.subjectmaterials.SubjectMaterialsAdapter.MaterialHolder;

/**
 * Puts the loaded teacher image into the holder's image view.
 */
class ImageLoadCallback implements ImageLoader.ImageListener {
  final SubjectMaterialsAdapter adapter;
  final MaterialHolder callback;

  ImageLoadCallback(SubjectMaterialsAdapter adapter, MaterialHolder callback) {
    this.adapter = adapter;
    this.callback = callback;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.e("VolleyImageLoad", "Image Load Error: " + error.getMessage());
  }

  @Override
  public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
    // Volley can call onResponse with a null bitmap, for example on the immediate call while the
    // request is still loading. Returning here leaves the view as it is until the real bitmap
    // arrives.
    if (response.getBitmap() == null) {
      return;
    } else {
      CircleBitmapDrawable drawable = new CircleBitmapDrawable(response.getBitmap());
      callback.teacherImageView.setImageDrawable(drawable);
    }
  }
}
