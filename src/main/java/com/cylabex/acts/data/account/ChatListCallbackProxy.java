/*
 * Forwards chat list results and errors to a wrapped ChatListCallback, keeping a DataManager
 * reference alongside it; neither path calls the manager.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.User;

import java.util.ArrayList;

class ChatListCallbackProxy implements DataCallbacks.ChatListCallback {
    final DataCallbacks.ChatListCallback callback;
    final DataManager manager;

    ChatListCallbackProxy(DataManager manager, DataCallbacks.ChatListCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ArrayList<User> list) {
        // The same list instance goes on to the caller, so changes the wrapped callback makes to
        // it are seen by whoever built it.
        this.callback.onSuccess(list);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        this.callback.onError(error);
    }
}
