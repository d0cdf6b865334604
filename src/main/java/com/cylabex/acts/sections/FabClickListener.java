/*
 * Opens the search screen through the activity's navigator when the floating search button is
 * tapped, passing null for both string arguments.
 */
package com.cylabex.acts.sections;

import android.content.Context;
import android.view.View;

class FabClickListener implements View.OnClickListener {
    final ActivitySections activity;

    FabClickListener(ActivitySections activitySections) {
        this.activity = activitySections;
    }

    @Override
    public void onClick(View view) {
        activity.navigator.openSearch((Context) activity, (String) null, (String) null);
    }
}
