/*
 * Delivers a User response or an ApiError to a wrapped ResourceCallback, holding a DataManager
 * beside it and changing neither result.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.User;

class ResourceCallbackProxy implements DataCallbacks.ResourceCallback {
    final DataCallbacks.ResourceCallback callback;
    final DataManager manager;

    ResourceCallbackProxy(DataManager manager, DataCallbacks.ResourceCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResponse(User user) {
        // The same User object is handed on, so the wrapped callback and the caller share it.
        this.callback.onResponse(user);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        this.callback.onError(error);
    }
}
