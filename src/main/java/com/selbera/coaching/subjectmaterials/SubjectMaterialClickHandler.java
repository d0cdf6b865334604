/*
 * Click listener bound to one SubjectMaterial. Each click hands that material to onSubjectSelected
 * on the adapter's listener. The listener field is read at click time, so a listener set after
 * binding is still used.
 */
package com.selbera.coaching.subjectmaterials;

import android.view.View;

import com.selbera.coaching.model.SubjectMaterial;

class SubjectMaterialClickHandler implements View.OnClickListener {
  final SubjectMaterialsAdapter adapter;
  final SubjectMaterial subjectMaterial;

  SubjectMaterialClickHandler(SubjectMaterialsAdapter adapter, SubjectMaterial subjectMaterial) {
    this.adapter = adapter;
    this.subjectMaterial = subjectMaterial;
  }

  @Override
  public void onClick(View v) {
    adapter.listener.onSubjectSelected(subjectMaterial);

  }
}
