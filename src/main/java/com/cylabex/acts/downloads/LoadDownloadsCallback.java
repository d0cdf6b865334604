/*
 * Receives the result of loading the downloads and passes the list to the presenter's view; error
 * and settings results do nothing.
 */
package com.cylabex.acts.downloads;

import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes.ApiError;

import java.util.ArrayList;

class LoadDownloadsCallback implements DataCallbacks.DataCallback {
    final DownloadsPresenterImpl presenter;

    LoadDownloadsCallback(DownloadsPresenterImpl downloadsPresenter) {
        this.presenter = downloadsPresenter;
    }

    @Override
    public void onListLoaded(ArrayList list) {
        // The raw list is passed on unchecked, so its elements must be PostData for showDownloads
        // to use them.
        presenter.view.showDownloads(list);
    }

    @Override
    public void onError(ApiError error) {

    }

    @Override
    public void onSettingsLoaded(AppSettings data) {

    }
}
