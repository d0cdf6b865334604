package com.cylabex.acts.data.account;

class MapStringProxy implements DataCallbacks.MapStringCallback {
    final DataCallbacks.MapStringCallback callback;
    final DataManager manager;

    MapStringProxy(DataManager manager, DataCallbacks.MapStringCallback callback) {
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
