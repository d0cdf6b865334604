/*
 * Opens the screen that the slider page's notification points to when the page is clicked.
 */
package com.cylabex.acts.slider;

import android.content.Intent;
import android.view.View;

import com.cylabex.acts.navigation.ActivityNavigator;

class SliderClickListener implements View.OnClickListener {
    final SliderPageFragment fragment;

    SliderClickListener(SliderPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = ActivityNavigator.resolveFeedIntent(fragment.getContext(), fragment.notification);
        // A null intent means no destination was resolved, and the click is ignored.
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }
}
