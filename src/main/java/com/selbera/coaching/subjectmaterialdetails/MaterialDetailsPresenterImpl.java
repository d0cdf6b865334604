/*
 * Connects a MaterialDetailsView to a CoachingRepository. loadData asks the repository for pending
 * content and hands a PresenterCallback to it, and that callback writes the result into this
 * presenter's view as a title. onSubjectMaterialLoaded pushes a material to the view directly. The
 * view field is package-visible so the callback can reach it.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.os.Bundle;

import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.parsing.CoachingRepository;

public class MaterialDetailsPresenterImpl implements MaterialDetailsPresenter {
  MaterialDetailsView view;
  private CoachingRepository repository;

  public MaterialDetailsPresenterImpl(MaterialDetailsView view, CoachingRepository repository) {
    this.view = view;
    this.repository = repository;
  }

  public void onSubjectMaterialLoaded(SubjectMaterial subjectMaterial) {
    // With no view, the material is dropped without any output.
    if (view != null) {
      view.showSubjectMaterial(subjectMaterial);
    }
  }

  public void loadData() {
    repository.fetchPendingContent(new PresenterCallback(this));
  }

  public void restoreState(SubjectMaterialDescFragment.TabSelector tabSelector, Bundle savedInstanceState) {
    tabSelector.selectTab(savedInstanceState);
  }

  public void release() {

  }
}
