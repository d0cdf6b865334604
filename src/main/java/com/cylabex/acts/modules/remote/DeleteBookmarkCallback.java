/*
 * Reports a bookmark deletion by passing either the response string or the error's message to the
 * presenter's view as its title, so success and failure are shown in the same place.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.account.DataCallbacks;

class DeleteBookmarkCallback implements DataCallbacks.StringCallback {
    final ModulesPresenterImpl presenter;

    DeleteBookmarkCallback(ModulesPresenterImpl presenter) {
        this.presenter = presenter;
    }

 @Override
 public void onStringLoaded(String response) {
     presenter.view.showTitle(response);
 }

 @Override
 public void onLoadError(ApiErrorTypes.ApiError error) {
     presenter.view.showTitle(error.getMessage());
 }
}
