/*
 * On a retry click, hides the activity's error view and asks the presenter to fetch results again
 * with the activity's current query parameters.
 */
package com.cylabex.acts.search;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final ActivitySearch activity;

    RetryClickListener(ActivitySearch search) {
        this.activity = search;
    }

    @Override
    public void onClick(View view) {
        activity.errorView.setVisibility(View.GONE);
        activity.presenter.fetchResults(activity.queryParams);
    }
}
