/*
 * Takes the list that a repository fetch returns and shows its first element, cast to
 * SubjectMaterial, in the VariantsPresenterImpl's view; failures are ignored.
 */
package com.selbera.coaching.subjectmaterialdetails;

import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.parsing.ResponseCallbacks.ListResponseCallback;

import java.util.List;

class VariantsCallback implements ListResponseCallback {
  final VariantsPresenterImpl presenter;

  VariantsCallback(VariantsPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public <T> void onListSuccess(List<T> list) {
    // Only index 0 is read, so an empty list throws IndexOutOfBoundsException and an element of
    // another type throws ClassCastException.
    SubjectMaterial subjectMaterial = (SubjectMaterial) list.get(0);
    presenter.view.showSubjectMaterial(subjectMaterial);
  }

  @Override
  public void onFailure(ErrorMessageMapper.ErrorResult errorResult) {

  }
}
