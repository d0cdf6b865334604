/*
 * On a pull-to-refresh gesture, reloads the fragment's sections and hides the spinner 1000 ms
 * later on this thread's looper. The delay is fixed and does not wait for loading to finish.
 */
package com.cylabex.acts.sections;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final SectionListFragment fragment;

    SwipeRefreshListener(SectionListFragment sectionListFragment) {
        this.fragment = sectionListFragment;
    }

    @Override
    public void onRefresh() {
        fragment.initializeSections();

        new Handler().postDelayed(new RefreshStopRunnable(this), 1000);

    }
}
