/*
 * Wraps a ResultCallback together with a DataManager reference, passing onSuccess and onError
 * straight through to the wrapped callback with nothing added.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class CallbackProxy implements DataCallbacks.ResultCallback {
    final DataCallbacks.ResultCallback callback;
    final DataManager manager;

    /**
     * Both arguments are stored as given, so a null callback fails only later, on the first
     * forwarded call.
     */
    CallbackProxy(DataManager manager, DataCallbacks.ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        this.callback.onSuccess();
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        this.callback.onError(error);
    }
}
