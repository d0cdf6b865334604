/*
 * Click listener for the OK button that finishes the held ActivityDialog.
 */
package com.cylabex.acts.activitydialog;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final ActivityDialog activity;

    OkClickListener(ActivityDialog activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
