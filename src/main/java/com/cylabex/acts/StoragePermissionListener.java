/*
 * Click handler that asks the user to grant the activity write access to external storage.
 */
package com.cylabex.acts;

import android.support.v4.app.ActivityCompat;
import android.view.View;

class StoragePermissionListener implements View.OnClickListener {
    final MainActivity activity;
    StoragePermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Request code 1 comes back with the user's answer in the activity's permission-result
        // callback.
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
    }
}
