package com.selbera.coaching.subjectmaterials;

import android.util.Log;

import com.android.volley.VolleyError;
import com.selbera.coaching.ImageDrawable;
import com.selbera.coaching.subjectmaterials.SubjectMaterialsAdapter.MaterialHolder;

/**
 * Puts the loaded teacher image into the holder's image view.
 */
class ImageLoadCallback implements com.android.volley.a.o.d_2 {
  final SubjectMaterialsAdapter adapter;
  final MaterialHolder callback;

  ImageLoadCallback(SubjectMaterialsAdapter adapter, MaterialHolder callback) {
    this.adapter = adapter;
    this.callback = callback;
  }

  @Override
  public void a(VolleyError error) {
    Log.e("VolleyImageLoad", "Image Load Error: " + error.getMessage());
  }

  @Override
  public void a(com.android.volley.a.o.c_2 response, boolean isImmediate) {
    if (response.b() == null) {
      return;
    } else {
      ImageDrawable drawable = new ImageDrawable(response.b());
      callback.teacherImageView.setImageDrawable(drawable);
    }
  }
}
