/*
 * Wraps an EntityListCallback and passes each of its three calls, with the same argument, to the
 * wrapped callback.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.data.MediaLinks;

import java.util.List;

class EntityListProxy implements DataCallbacks.EntityListCallback {
    /**
     * Every event is sent straight to this callback, so it must be non-null before any event
     * arrives.
     */
    final DataCallbacks.EntityListCallback callback;
    final DataManager manager;

    EntityListProxy(DataManager manager, DataCallbacks.EntityListCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onEntity(MediaLinks links) {
        this.callback.onEntity(links);
    }

    @Override
    public void onList(List list) {
        this.callback.onList(list);
    }

    @Override
    public void onError() {
        this.callback.onError();
    }
}
