/*
 * Touch listener tied to the detail fragment that never consumes an event.
 */
package com.cylabex.acts.modules.remote.detail;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final RemoteDetailFragment fragment;

    NoOpTouchListener(RemoteDetailFragment fragmentRemoteDetail) {
        this.fragment = fragmentRemoteDetail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false means the view still handles every touch itself.
        return false;
    }
}
