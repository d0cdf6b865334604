/*
 * Click listener that asks the system, on the web activity's behalf, for permission to write to
 * external storage.
 */
package com.cylabex.acts;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class StoragePermissionListener2 implements View.OnClickListener {
    final ActivityCommonWeb webActivity;
    /**
     * Handed back to the activity's permission-result callback, so that this request can be told
     * apart from others.
     */
    final int requestCode;

    StoragePermissionListener2(ActivityCommonWeb webActivity, int requestCode) {
        this.webActivity = webActivity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View v) {
        // Request the permission
        ActivityCompat.requestPermissions(webActivity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                requestCode);
    }
}
