package com.selbera.coaching.parsing;

import com.selbera.coaching.ErrorMessageMapper;

import java.util.List;

/**
 * Forwards list responses and errors unchanged to the wrapped
 * ResponseCallbacks.ListResponseCallback.
 */
class QuerySubjectsForwardingCallback implements ResponseCallbacks.ListResponseCallback {

    final CoachingRepository owner;
    final ResponseCallbacks.ListResponseCallback delegate;

    QuerySubjectsForwardingCallback(CoachingRepository owner, ResponseCallbacks.ListResponseCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public <T> void onListSuccess(List<T> list) {
        this.delegate.onListSuccess(list);
    }

    @Override
    public void onFailure(ErrorMessageMapper.ErrorResult err) {
        this.delegate.onFailure(err);
    }
}
