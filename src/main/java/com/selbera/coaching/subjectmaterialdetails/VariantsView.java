/*
 * Screen contract a variants presenter drives: show a material, a title or an empty state, plus
 * the loading hooks inherited from LoadingCallback.
 */
package com.selbera.coaching.subjectmaterialdetails;

import com.selbera.coaching.LoadingCallback;
import com.selbera.coaching.model.SubjectMaterial;

public interface VariantsView extends LoadingCallback {
  void showSubjectMaterial(SubjectMaterial subjectMaterial);

  void showTitle(String title);

  void showEmptyState();
}
