/*
 * Click listener that finishes the held overlay activity, ending the overlay on a tap.
 */
package com.cylabex.acts;

import android.view.View;

class OverlayClickListener implements View.OnClickListener {
    final ActivityOverlay activity;

    OverlayClickListener(ActivityOverlay activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
