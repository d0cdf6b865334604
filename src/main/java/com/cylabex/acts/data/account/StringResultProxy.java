package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class StringResultProxy implements DataCallbacks.StringCallback {
    final DataCallbacks.StringCallback callback;
    final DataManager manager;

    StringResultProxy(DataManager manager, DataCallbacks.StringCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        this.callback.onError(error);
    }

    @Override
    public void onResult(ApiErrorTypes.ApiError error) {
        this.callback.onResult(error);
    }
}
