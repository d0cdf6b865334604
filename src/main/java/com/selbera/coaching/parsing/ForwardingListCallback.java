/*
 * List callback that passes each success and failure unchanged to the wrapped callback; the
 * repository reference is stored but not used by these methods.
 */
package com.selbera.coaching.parsing;

import com.selbera.coaching.ErrorMessageMapper.ErrorResult;

import java.util.List;

class ForwardingListCallback implements ResponseCallbacks.ListResponseCallback {
  final ResponseCallbacks.ListResponseCallback callback;
  final CoachingRepository repository;

  ForwardingListCallback(CoachingRepository repository, ResponseCallbacks.ListResponseCallback callback) {
    this.repository = repository;
    this.callback = callback;
  }

  @Override public <T> void onListSuccess(List<T> items) {
    callback.onListSuccess(items);
  }

  @Override public void onFailure(ErrorResult error) {
    callback.onFailure(error);
  }
}
