/*
 * Relays an ActionCallback's outcome to the caller, and after a success also tells the
 * DataManager's listeners that data changed.
 */
package com.cylabex.acts.data.account;

class ActionCallbackProxy implements DataCallbacks.ActionCallback {
    final DataCallbacks.ActionCallback callback;
    final DataManager manager;

    ActionCallbackProxy(DataManager manager, DataCallbacks.ActionCallback callback) {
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
        // Listeners are told only after the caller's own onSuccess returns; failure broadcasts
        // nothing.
        this.manager.notifyListeners();
    }
}
