/*
 * Forwards a text response or an ApiError to a wrapped TextCallback, delegating each call one to
 * one.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class TextResultProxy implements DataCallbacks.TextCallback {
    final DataCallbacks.TextCallback callback;
    final DataManager manager;

    TextResultProxy(DataManager manager, DataCallbacks.TextCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(String error) {
        this.callback.onResponse(error);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        // Errors go to the wrapped onError unchanged, and nothing is retried or logged here.
        this.callback.onError(error);
    }
}
