/*
 * Drives a VariantsView for one SubjectMaterial. refresh first calls onHide on the view, then sets
 * the title from the material's demo URL and shows the empty state. loadVariants fetches materials
 * by join id, and VariantsCallback shows the first one. setSubjectMaterial swaps the material that
 * later title updates read. Each view call checks for a null view, except the one made through the
 * callback.
 */
package com.selbera.coaching.subjectmaterialdetails;

import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.parsing.CoachingRepository;

public class VariantsPresenterImpl implements VariantsPresenter {
  VariantsView view;
  private CoachingRepository repository;
  private SubjectMaterial subjectMaterial;

  public VariantsPresenterImpl(VariantsView view, CoachingRepository repository, SubjectMaterial subjectMaterial) {
    this.view = view;
    this.repository = repository;
    this.subjectMaterial = subjectMaterial;
  }

  public void showSubjectTitle() {
    if (view != null) {
      view.showTitle(subjectMaterial.getDemoUrl());
    }
  }

  public void showContent() {
    if (view != null) {
      view.showEmptyState();
    }
  }

  public void setSubjectMaterial(SubjectMaterial subjectMaterial) {
    this.subjectMaterial = subjectMaterial;
  }

  public void loadVariants(String variantJoinId) {
    repository.fetchSubjectsByJoinId(variantJoinId, new VariantsCallback(this));
  }

  public void refresh() {
    if (view != null) {
      view.onHide();
    }
    showSubjectTitle();
    showContent();
  }
}
