/*
 * Profile request callback. On success it shows the user and then hides the loader; on error it
 * only hides the loader, so the screen never stays stuck loading.
 */
package com.cylabex.acts.profile;

import android.util.Log;

import com.cylabex.acts.data.User;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

class ProfileResponseListener implements DataCallbacks.ResourceCallback {
    final ProfilePresenter presenter;

    ProfileResponseListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(User item) {
        Log.d("FrProfile Pres", "onResponse: " + item.toString());
        // showProfile runs before setLoading(false), so the content is filled in before it becomes
        // visible.
        presenter.view.showProfile(item);
        presenter.view.setLoading(false);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        presenter.view.setLoading(false);
    }
}
