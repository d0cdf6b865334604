package com.cylabex.acts.downloads;

import com.cylabex.acts.Startable;
import com.cylabex.acts.data.PostData;

/**
 * Listens to user actions from the UI ({@link DownloadsFragment}), retrieves the data and updates
 * the UI as required.
 */
public interface DownloadsPresenter extends Startable {

    void loadDownloads();

    void removeItem(PostData downloadItem);

}
