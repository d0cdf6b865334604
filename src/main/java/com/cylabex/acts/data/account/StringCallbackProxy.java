package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class StringCallbackProxy implements DataCallbacks.StringStatusCallback {
    final DataCallbacks.StringStatusCallback callback;
    final DataManager manager;

    StringCallbackProxy(DataManager manager, DataCallbacks.StringStatusCallback callback) {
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
