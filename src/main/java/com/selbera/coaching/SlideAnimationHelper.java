/*
 * Slides a RecyclerView row into place by animating its vertical offset back to zero.
 */
package com.selbera.coaching;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.support.v7.widget.RecyclerView;

public class SlideAnimationHelper {
    public static void slideItem(RecyclerView.ViewHolder holder, boolean show){
        // Property animators need API 11 or later, so older devices show the row without motion.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            // When show is true the row starts 200 px below its place, otherwise 200 px above, and
            // moves to 0 over 500 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "translationY",
                    new float[]{(show) ? 200 : -200, 0f});
            animator.setDuration(500);
            animator.start();
        }
    }
}
