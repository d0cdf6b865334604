/*
 * Turns the result of a followers fetch into view updates, and both paths clear progress first.
 */
package com.cylabex.acts.followers;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.User;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class FollowersCallback implements DataCallbacks.ChatListCallback {

    final FollowPresenter presenter;
    final boolean initialLoad;

    FollowersCallback(FollowPresenter presenter, boolean initialLoad) {
        this.presenter = presenter;
        this.initialLoad = initialLoad;
    }

    @Override
    public void onSuccess(ArrayList<User> chatList) {
        presenter.view.showProgress(false);
        // An empty first page shows a message instead of a list, but on later pages an empty list
        // still goes to showFollowers.
        if(chatList.size() == 0 && initialLoad){
            presenter.view.showError("Currently there are no followers ");
        }else {
            presenter.view.showFollowers(chatList);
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
