/*
 * Callbacks for loaded app settings: ad visibility, the settings themselves, and checks for app
 * and profile updates.
 */
package com.cylabex.acts.billing;

import com.cylabex.acts.data.AppSettings;

public interface ContentCallbacks {
    void updateAdVisibility();

    void onAppSettingsLoaded(AppSettings data);

    void checkAppUpdate(AppSettings data);

    void checkProfileUpdate(AppSettings data);
}
