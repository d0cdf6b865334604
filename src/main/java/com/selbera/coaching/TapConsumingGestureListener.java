/*
 * Gesture listener that treats every single tap-up as handled, keeping the listener passed to its
 * constructor.
 */
package com.selbera.coaching;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapConsumingGestureListener extends GestureDetector.SimpleOnGestureListener {
    TapConsumingGestureListener(RecyclerItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        // Returning true makes GestureDetector.onTouchEvent report the tap-up as consumed.
        return true;
    }
    final RecyclerItemClickListener owner;
}
