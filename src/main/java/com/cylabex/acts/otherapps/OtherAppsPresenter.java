/*
 * Links the other-apps view to a DataManager. loadApps passes a stream for parsing, along with a
 * callback that routes the result back to the view.
 */
package com.cylabex.acts.otherapps;

import com.cylabex.acts.data.account.DataManager;

import java.io.InputStream;

public class OtherAppsPresenter implements OtherAppsContract {
    /**
     * Package-private so OtherAppsLoadCallback can read it.
     */
    OtherAppsView view;
    private DataManager dataSource;

    public OtherAppsPresenter(OtherAppsView view, DataManager dataSource) {
        this.dataSource = dataSource;
        this.view = view;
    }

    public void loadApps(InputStream fis) {
        this.dataSource.parseItemStream(fis, new OtherAppsLoadCallback(this));
    }
}
