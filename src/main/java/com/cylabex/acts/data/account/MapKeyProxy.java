/*
 * Hands KeyCallback failure and response strings to a wrapped callback unchanged, storing a
 * DataManager reference alongside it.
 */
package com.cylabex.acts.data.account;

class MapKeyProxy implements DataCallbacks.KeyCallback {
    final DataCallbacks.KeyCallback callback;
    final DataManager manager;

    MapKeyProxy(DataManager manager, DataCallbacks.KeyCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        this.callback.onFailure(error);
    }

    @Override
    public void onResponse(String warning) {
        // The response string reaches the wrapped callback as is; a null value is passed on as
        // null.
        this.callback.onResponse(warning);
    }
}
