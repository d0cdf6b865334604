/*
 * Relays the result of a chapter request back to the presenter's view. On success the response is
 * cast to SubjectMaterialWithChapters, the view is shown, and it is given those chapters. On
 * failure the view receives only the error message.
 */
package com.selbera.coaching.chapters;

import com.selbera.coaching.ErrorMessageMapper.ErrorResult;
import com.selbera.coaching.model.SubjectMaterialWithChapters;
import com.selbera.coaching.parsing.ResponseCallbacks;

class ChapterResponseHandler implements ResponseCallbacks.ResponseCallback {
  final ChapterPresenter presenter;

  ChapterResponseHandler(ChapterPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public <T> void onSuccess(T response) {
    SubjectMaterialWithChapters subjectMaterialWithChapters = (SubjectMaterialWithChapters) response;
    presenter.view.onShow();
    presenter.view.showChapters(subjectMaterialWithChapters.getChapters());
  }

  @Override
  public void onFailure(ErrorResult error) {
    presenter.view.onError(error.getMessage());
  }
}
