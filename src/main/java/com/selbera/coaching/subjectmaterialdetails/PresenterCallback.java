/*
 * Forwards a response callback to the material details presenter's view: a success shows the
 * result as a title, and a failure shows the error's message.
 */
package com.selbera.coaching.subjectmaterialdetails;

import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.parsing.ResponseCallbacks.ResponseCallback;

 class PresenterCallback implements ResponseCallback {
  final MaterialDetailsPresenterImpl presenter;

  PresenterCallback(MaterialDetailsPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public <T> void onSuccess(T object) {
    // The result is cast to String, so any other type throws ClassCastException here.
    presenter.view.showTitle((String) object);
  }

  @Override
  public void onFailure(ErrorMessageMapper.ErrorResult errorResult) {
    presenter.view.onError(errorResult.getMessage());
  }
}
