package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class NamedTextProxy implements DataCallbacks.NamedTextCallback {
    final DataCallbacks.NamedTextCallback callback;
    final DataManager manager;

    NamedTextProxy(DataManager manager, DataCallbacks.NamedTextCallback callback) {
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
