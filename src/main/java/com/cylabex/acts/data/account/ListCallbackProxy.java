/*
 * Relays loaded data lists and load errors to a wrapped DataCallback, keeping a DataManager
 * reference alongside it.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.AppSettings;

import java.util.ArrayList;

class ListCallbackProxy implements DataCallbacks.DataCallback {
    final DataCallbacks.DataCallback callback;
    final DataManager manager;

    ListCallbackProxy(DataManager manager, DataCallbacks.DataCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onDataLoaded(ArrayList list) {
        // The raw ArrayList goes through as received, with no element typing or copying.
        this.callback.onDataLoaded(list);
    }

    @Override
    public void onSettingsLoaded(AppSettings settings) {
    }

    @Override
    public void onLoadError(ApiErrorTypes.ApiError error) {
        // Load errors are handed on as the same ApiError that was received.
        this.callback.onLoadError(error);
    }
}
