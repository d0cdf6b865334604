/*
 * Receives the comments request result for the presenter and routes it to the presenter's view:
 * the comments when there are any, otherwise a warning.
 */
package com.cylabex.acts.modules.remote.detail;

import android.util.Log;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.ContentDetail;
import com.cylabex.acts.data.account.DataCallbacks;

class CommentsCallback implements DataCallbacks.StatusCallback {
    final DetailsPresenterImpl presenter;

    CommentsCallback(DetailsPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }

    @Override
    public void onSuccess(ContentDetail content) {
        // A null result and an empty comment list both end in the same "No comments found"
        // warning.
        if (content == null || content.getComments().size() <= 0) {
            this.presenter.view.showWarning("No comments found");
        } else {
            this.presenter.view.showComments(content);
        }
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        Log.d("DetailsModulePresenter", "onError: ");
    }
}
