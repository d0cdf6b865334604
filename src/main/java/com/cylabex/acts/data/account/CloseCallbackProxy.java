/*
 * Relays a CloseCallback's outcome to the caller, and after a success also tells the DataManager's
 * listeners that data changed.
 */
package com.cylabex.acts.data.account;

class CloseCallbackProxy implements DataCallbacks.CloseCallback {
    final DataCallbacks.CloseCallback callback;
    final DataManager manager;

    CloseCallbackProxy(DataManager manager, DataCallbacks.CloseCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        this.callback.onFailure();
    }

    @Override
    public void onSuccess() {
        this.callback.onSuccess();
        // Listeners are told only after the caller's onSuccess has run; onFailure broadcasts
        // nothing.
        this.manager.notifyListeners();
    }
}
