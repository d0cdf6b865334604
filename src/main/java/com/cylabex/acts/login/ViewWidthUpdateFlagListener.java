/*
 * Sets a view's width from a ValueAnimator's current integer value on every frame. It then
 * requests a layout pass and sets the activity's needsButtonRestore flag.
 */
package com.cylabex.acts.login;

import android.animation.ValueAnimator;
import android.view.View;

class ViewWidthUpdateFlagListener implements ValueAnimator.AnimatorUpdateListener {
    final ActivityUpdateProfileInfo activity;
    final View view;

    ViewWidthUpdateFlagListener(ActivityUpdateProfileInfo activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Integer values, as ValueAnimator.ofInt does.
        view.getLayoutParams().width = (Integer) valueAnimator.getAnimatedValue();
        view.requestLayout();
        activity.needsButtonRestore = true;
    }
}
