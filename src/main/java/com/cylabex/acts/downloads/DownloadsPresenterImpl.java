/*
 * Connects the downloads view to the data manager. Loading and deleting are handed to the
 * repository along with callback objects that receive this presenter, and start simply triggers a
 * load.
 */
package com.cylabex.acts.downloads;

import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.account.DataManager;

public class DownloadsPresenterImpl implements DownloadsPresenter {

    DownloadsView view;
    private DataManager repository;

    /**
     * Create a presenter to control a view.
     */
    public DownloadsPresenterImpl(DataManager repository, DownloadsView view) {
        this.repository = repository;
        this.view = view;
    }


    @Override
    public void loadDownloads() {
        repository.getDownloads(new LoadDownloadsCallback(this));
    }

    @Override
    public void start() {
        loadDownloads();
    }

    @Override
    public void removeItem(PostData downloadItem) {
        // The item is passed both to the repository and to its success handler.
        repository.deleteDownload(new DeleteSuccessHandler(this, downloadItem),
                downloadItem);
    }

}
