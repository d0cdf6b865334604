/*
 * Forwards an app list parsed by the data layer to the presenter's view.
 */
package com.cylabex.acts.otherapps;

import com.cylabex.acts.data.App;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class OtherAppsLoadCallback implements DataCallbacks.ListOnlyCallback {
    final OtherAppsPresenter presenter;

    OtherAppsLoadCallback(OtherAppsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(ArrayList<App> apps) {
        // Skips the update when the presenter holds no view, so the loaded list is then dropped.
        if (this.presenter.view != null) {
            this.presenter.view.showApps(apps);
        }
    }
}
