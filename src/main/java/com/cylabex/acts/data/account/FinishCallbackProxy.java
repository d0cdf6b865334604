/*
 * Forwards finish and failure signals to a wrapped FinishCallback; a finish also triggers
 * notifyListeners on the DataManager.
 */
package com.cylabex.acts.data.account;

class FinishCallbackProxy implements DataCallbacks.FinishCallback {
    final DataCallbacks.FinishCallback callback;
    final DataManager manager;

    FinishCallbackProxy(DataManager manager, DataCallbacks.FinishCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        this.callback.onFailure();
    }

    @Override
    public void onFinish() {
        // The caller's onFinish runs before notifyListeners, and onFailure never reaches the
        // manager, matching the order used for completions.
        this.callback.onFinish();
        this.manager.notifyListeners();
    }
}
