/*
 * Turns the result of a following fetch into view updates, and both paths clear progress first.
 */
package com.cylabex.acts.followers;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.User;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class FollowingCallback implements DataCallbacks.ChatListCallback {

    final FollowPresenter presenter;
    final boolean initialLoad;

    FollowingCallback(FollowPresenter presenter, boolean initialLoad) {
        this.presenter = presenter;
        this.initialLoad = initialLoad;
    }

    @Override
    public void onSuccess(ArrayList<User> chatList) {
        presenter.view.showProgress(false);
        // An empty first page shows a message instead of a list, but later pages still pass an
        // empty list to showFollowing.
        if(chatList.size() == 0 && initialLoad){
            presenter.view.showError("Currently following no one ");
        }else {
            presenter.view.showFollowing(chatList);
        }
    }

    @Override
    public void onError(ApiErrorTypes.ApiError errorMsg) {
        presenter.view.showProgress(false);
        // Errors appear only on the initial load, so a failed page fetch just hides progress.
        if(initialLoad) {
            presenter.view.showError(errorMsg.getMessage());
        }
    }
}
