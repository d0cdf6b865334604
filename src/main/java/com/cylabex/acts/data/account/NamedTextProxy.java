/*
 * Forwards a text response or an ApiError to a wrapped NamedTextCallback; each method makes
 * exactly one delegated call.
 */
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
    public void onResponse(String error) {
        // The response string goes on unchanged to the wrapped onResponse, which is the only call
        // made here.
        this.callback.onResponse(error);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        this.callback.onError(error);
    }
}
