package com.cylabex.acts.data.account;

class MapKeyProxy implements DataCallbacks.KeyCallback {
    final DataCallbacks.KeyCallback callback;
    final DataManager manager;

    MapKeyProxy(DataManager manager, DataCallbacks.KeyCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        this.callback.onError(error);
    }

    @Override
    public void onWarning(String warning) {
        this.callback.onWarning(warning);
    }
}
