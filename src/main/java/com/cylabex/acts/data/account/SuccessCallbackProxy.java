/*
 * Passes success and ApiError outcomes through to a wrapped SuccessCallback; unlike the completion
 * and finish proxies, a success does not trigger notifyListeners.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class SuccessCallbackProxy implements DataCallbacks.SuccessCallback {
    final DataCallbacks.SuccessCallback callback;
    final DataManager manager;

    SuccessCallbackProxy(DataManager manager, DataCallbacks.SuccessCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        // Only the wrapped onSuccess runs; the stored manager is not called on this path.
        this.callback.onSuccess();
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        this.callback.onError(error);
    }
}
