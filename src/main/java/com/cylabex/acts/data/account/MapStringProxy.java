/*
 * Follows the same two-method shape as MapKeyProxy for MapStringCallback, forwarding failure and
 * response strings unchanged to the wrapped callback.
 */
package com.cylabex.acts.data.account;

class MapStringProxy implements DataCallbacks.MapStringCallback {
    final DataCallbacks.MapStringCallback callback;
    final DataManager manager;

    MapStringProxy(DataManager manager, DataCallbacks.MapStringCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(String error) {
        // No formatting or checks are applied to the failure text before it is passed on.
        this.callback.onFailure(error);
    }

    @Override
    public void onResponse(String warning) {
        this.callback.onResponse(warning);
    }
}
