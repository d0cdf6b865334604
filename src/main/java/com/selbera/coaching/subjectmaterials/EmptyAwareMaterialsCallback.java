/*
 * Handles results of a fetch by parameters and reports an empty list to the view as an error
 * instead of showing nothing; the presenter's cache stays untouched.
 */
package com.selbera.coaching.subjectmaterials;

import com.selbera.coaching.ErrorMessageMapper;
import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.parsing.ResponseCallbacks;

import java.util.ArrayList;
import java.util.List;

class EmptyAwareMaterialsCallback implements ResponseCallbacks.ListResponseCallback {

    final SubjectMaterialsPresenter presenter;

    EmptyAwareMaterialsCallback(SubjectMaterialsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ErrorMessageMapper.ErrorResult errorResult) {
    }

    @Override
    public <T> void onListSuccess(List<T> list) {
        // For example, a response with 0 items calls onError("No data found"), and onShow still
        // runs afterwards in both branches.
        if (list.size() == 0) {
            presenter.view.onError("No data found");
        } else {
            presenter.view.showMaterials((ArrayList<SubjectMaterial>) list);
        }
        if (presenter.view != null) {
            presenter.view.onShow();
        }
    }
}
