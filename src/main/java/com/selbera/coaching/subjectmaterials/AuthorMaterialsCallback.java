/*
 * Passes a list fetched by author id straight to the presenter's view, then calls onShow, without
 * storing it in the presenter's cached subjects.
 */
package com.selbera.coaching.subjectmaterials;

import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.parsing.ResponseCallbacks;

import java.util.ArrayList;
import java.util.List;

class AuthorMaterialsCallback implements ResponseCallbacks.ListResponseCallback {

    final SubjectMaterialsPresenter presenter;

    AuthorMaterialsCallback(SubjectMaterialsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ErrorMessageMapper.ErrorResult errorResult) {

    }

    @Override
    public <T> void onListSuccess(List<T> list) {
        // The cast expects an ArrayList of SubjectMaterial; any other list class throws
        // ClassCastException.
        presenter.view.showMaterials((ArrayList<SubjectMaterial>) list);
        if (presenter.view != null) {
            presenter.view.onShow();
        }
    }
}
