/*
 * Relays a single-object result or an ErrorResult from CoachingRepository's requests to the
 * caller's ResponseCallback without changing it.
 */
package com.selbera.coaching.parsing;

import com.selbera.coaching.ErrorMessageMapper;

/**
 * Forwards object responses and errors unchanged to the wrapped
 * ResponseCallbacks.ResponseCallback.
 */
class ForwardingResultCallback implements ResponseCallbacks.ResponseCallback {

    final CoachingRepository owner;
    final ResponseCallbacks.ResponseCallback delegate;

    ForwardingResultCallback(CoachingRepository owner, ResponseCallbacks.ResponseCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    /**
     * T is inferred per call and never checked, so the delegate receives whatever type the client
     * produced.
     */
    @Override
    public <T> void onSuccess(T object) {
        this.delegate.onSuccess(object);
    }

    @Override
    public void onFailure(ErrorMessageMapper.ErrorResult error) {
        this.delegate.onFailure(error);
    }
}
