/*
 * Passes lists of Subject items and API errors through to a wrapped ItemListCallback, with each
 * method delegating one to one.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.Subject;

import java.util.List;

class ListResultProxy implements DataCallbacks.ItemListCallback {
    final DataCallbacks.ItemListCallback callback;
    final DataManager manager;

    ListResultProxy(DataManager manager, DataCallbacks.ItemListCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onLoaded(List<Subject> list) {
        // The wrapped callback receives the same List reference, so any changes it makes are
        // visible to whoever produced the list.
        this.callback.onLoaded(list);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        this.callback.onError(error);
    }
}
