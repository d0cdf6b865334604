/*
 * Relays a string success value or an ApiError to a wrapped StringStatusCallback, with each
 * override delegating once.
 */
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
    public void onSuccess(String error) {
        // The success string is forwarded as received, with no check for null or empty text.
        this.callback.onSuccess(error);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        this.callback.onError(error);
    }
}
