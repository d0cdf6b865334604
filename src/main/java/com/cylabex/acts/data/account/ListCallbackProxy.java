package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.AppSettings;

import java.util.ArrayList;

class ListCallbackProxy implements DataCallbacks.DataCallback {
    final DataCallbacks.DataCallback callback;
    final DataManager manager;

    ListCallbackProxy(DataManager manager, DataCallbacks.DataCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ArrayList list) {
        this.callback.onSuccess(list);
    }

    @Override
    public void onSuccess(AppSettings settings) {
    }

    @Override
    public void onResult(ApiErrorTypes.ApiError error) {
        this.callback.onResult(error);
    }
}
