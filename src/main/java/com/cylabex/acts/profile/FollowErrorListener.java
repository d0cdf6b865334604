/*
 * Text callback that passes a successful result to the view's showReward, while onError does
 * nothing and leaves the view unchanged.
 */
package com.cylabex.acts.profile;

import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class FollowErrorListener implements DataCallbacks.TextCallback {
    final ProfilePresenter presenter;

    FollowErrorListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(String item) {
        presenter.view.showReward(item);
    }


    @Override
    public void onError(ApiErrorTypes.ApiError error) {

    }
}
