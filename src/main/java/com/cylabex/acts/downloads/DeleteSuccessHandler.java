/*
 * Callback for a delete request on one download item: on success it tells the presenter's view to
 * delete that item's file, and on error it does nothing.
 */
package com.cylabex.acts.downloads;

import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes.ApiError;

class DeleteSuccessHandler implements DataCallbacks.SuccessCallback {
    final DownloadsPresenterImpl presenter;
    final PostData item;

    DeleteSuccessHandler(DownloadsPresenterImpl downloadsPresenter, PostData item) {
        this.presenter = downloadsPresenter;
        this.item = item;
    }

    @Override
    public void onSuccess() {
        // The view is reached through the presenter's field, so the presenter must have its view
        // set before the delete finishes.
        presenter.view.deleteFile(item);
    }

    @Override
    public void onError(ApiError error) {

    }
}
