package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.User;

class ResourceCallbackProxy implements DataCallbacks.ResourceCallback {
    final DataCallbacks.ResourceCallback callback;
    final DataManager manager;

    ResourceCallbackProxy(DataManager manager, DataCallbacks.ResourceCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(User user) {
        this.callback.onSuccess(user);
    }

    @Override
    public void onResult(ApiErrorTypes.ApiError error) {
        this.callback.onResult(error);
    }
}
