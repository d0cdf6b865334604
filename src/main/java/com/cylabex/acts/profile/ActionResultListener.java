/*
 * Shows the text after the first "#" of a follow action's server response in the profile view
 * through the presenter.
 */
package com.cylabex.acts.profile;

import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class ActionResultListener implements DataCallbacks.NamedTextCallback {
    final ProfilePresenter presenter;

    ActionResultListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(String response) {
        // Response is "<status>#<message>"
        String[] res = response.split("#", -1);
        // Splitting with limit -1 keeps empty parts, so "ok#Followed" shows "Followed", "ok#"
        // shows "", and "ok" (no "#") gives one element and also shows "".
        presenter.view.showFollowResult(res.length > 1 ? res[1] : "");
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {

    }
}
