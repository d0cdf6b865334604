/*
 * Asks the system for external storage write permission when the attached view is clicked.
 */
package com.cylabex.acts.sections;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class PermissionRequestListener implements View.OnClickListener {
    final ActivitySections activity;

    PermissionRequestListener(ActivitySections activitySections) {
        this.activity = activitySections;
    }

    /**
     * The result arrives asynchronously in the activity's onRequestPermissionsResult with request
     * code 1.
     */
    @Override
    public void onClick(View v) {
        // Request the permission
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }
}
