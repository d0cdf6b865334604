// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo: no update is ever available.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // Always false in this stub; in Play Core the answer depends on the available update and
        // the type asked.
        return false;
    }
}
