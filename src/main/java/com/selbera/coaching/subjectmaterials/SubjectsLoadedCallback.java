/*
 * Stores the result of a subject query as the presenter's cached subjects and then shows it, so
 * later detail navigation uses this list.
 */
package com.selbera.coaching.subjectmaterials;

import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.parsing.ResponseCallbacks;

import java.util.ArrayList;
import java.util.List;

class SubjectsLoadedCallback implements ResponseCallbacks.ListResponseCallback {

    final SubjectMaterialsPresenter presenter;

    SubjectsLoadedCallback(SubjectMaterialsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ErrorMessageMapper.ErrorResult errorResult) {

    }

    @Override
    public <T> void onListSuccess(List<T> list) {
        // The cast requires an ArrayList of SubjectMaterial, and the same object is kept without
        // copying, so later changes to it also appear in subjects.
        presenter.subjects = (ArrayList<SubjectMaterial>) list;
        presenter.view.showMaterials(presenter.subjects);
        if (presenter.view != null) {
            presenter.view.onShow();
        }
    }
}
