/*
 * Passes a ContentDetail on success, or an ApiError on failure, through to a wrapped
 * StatusCallback with no extra work.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.ContentDetail;

class StatusCallbackProxy implements DataCallbacks.StatusCallback {
    final DataCallbacks.StatusCallback callback;
    final DataManager manager;

    StatusCallbackProxy(DataManager manager, DataCallbacks.StatusCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ContentDetail detail) {
        // The ContentDetail reference is forwarded as received, so any later changes by the
        // wrapped callback affect that same object.
        this.callback.onSuccess(detail);
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        this.callback.onError(error);
    }
}
