/*
 * Hides the activity's overlay view on click; GONE also removes it from layout, so it takes no
 * space.
 */
package com.cylabex.acts.modules.remote;

import android.view.View;

class CloseOverlayListener implements View.OnClickListener {
    final ActivityCommonModules activity;

    CloseOverlayListener(ActivityCommonModules activity) {
        this.activity = activity;
    }

 @Override
 public void onClick(View v) {
     activity.overlayView.setVisibility(View.GONE);
 }
}
