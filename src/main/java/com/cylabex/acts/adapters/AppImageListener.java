/*
 * Volley image callback for one app-list row. A loaded bitmap goes into that row's logo view, and
 * a failure is only logged at debug level.
 */
package com.cylabex.acts.adapters;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class AppImageListener implements ImageLoader.ImageListener {
    final AppListAdapter adapter;
    final AppListAdapter.AppViewHolder holder;

    AppImageListener(AppListAdapter adapter, AppListAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("VolleyImageLoad", "Image Load Error: " + error.getMessage());
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
        // Volley's ImageLoader can call onResponse with no bitmap yet, as in an immediate callback
        // before the fetch finishes. In that case the logo stays as it is until a real bitmap
        // arrives.
        if (response.getBitmap() != null) {
            holder.logoView.setImageBitmap(response.getBitmap());
        }
    }
}
