/*
 * Forwards loaded strings and load errors to a wrapped StringCallback, keeping a DataManager
 * reference that neither method touches.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class StringResultProxy implements DataCallbacks.StringCallback {
    final DataCallbacks.StringCallback callback;
    final DataManager manager;

    StringResultProxy(DataManager manager, DataCallbacks.StringCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onStringLoaded(String error) {
        // The loaded string passes through untouched, including null or empty values.
        this.callback.onStringLoaded(error);
    }

    @Override
    public void onLoadError(ApiErrorTypes.ApiError error) {
        this.callback.onLoadError(error);
    }
}
