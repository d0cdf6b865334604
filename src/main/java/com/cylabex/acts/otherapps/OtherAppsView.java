/*
 * The operation the other-apps presenter uses to hand a loaded app list to the screen.
 */
package com.cylabex.acts.otherapps;

import com.cylabex.acts.data.App;

import java.util.List;

interface OtherAppsView {
    void showApps(List<App> apps);
}
