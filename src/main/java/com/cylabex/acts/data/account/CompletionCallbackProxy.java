/*
 * Relays completion outcomes to a wrapped CompletionCallback and, only after a successful
 * completion, calls notifyListeners on the DataManager.
 */
package com.cylabex.acts.data.account;

class CompletionCallbackProxy implements DataCallbacks.CompletionCallback {
    final DataCallbacks.CompletionCallback callback;
    final DataManager manager;

    CompletionCallbackProxy(DataManager manager, DataCallbacks.CompletionCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        // A failure is forwarded without calling notifyListeners.
        this.callback.onFailure();
    }

    @Override
    public void onComplete() {
        // The caller's onComplete runs first, so the manager is notified only after it returns; an
        // exception thrown here skips that notification.
        this.callback.onComplete();
        // Tell registered listeners that the stored data changed
        this.manager.notifyListeners();
    }
}
