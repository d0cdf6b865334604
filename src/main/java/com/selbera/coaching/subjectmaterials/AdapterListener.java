/*
 * Routes clicks from a SubjectMaterialsAdapter to the owning fragment's presenter, passing the
 * fragment's host listener along. A whole-material click goes to selectSubject. A position click
 * goes to passItems with the similar materials when the fragment shows variants, and to
 * showSubjectsFrom with the fragment's subject for any other request type.
 */
package com.selbera.coaching.subjectmaterials;

import com.selbera.coaching.model.SubjectMaterial;
import com.selbera.coaching.subjectmaterials.SubjectMaterialsAdapter.ItemClickListener;

import java.util.ArrayList;

class AdapterListener implements ItemClickListener {
  final SubjectMaterialsFragment owner;
  final ArrayList items;

  AdapterListener(SubjectMaterialsFragment owner, ArrayList items) {
    this.owner = owner;
    this.items = items;
  }

  @Override
  public void onSubjectSelected(SubjectMaterial subjectMaterial) {
    owner.presenter.selectSubject(subjectMaterial, owner.listener);
  }

  @Override
  public void onPositionSelected(int position) {
    if (owner.requestType == SubjectMaterialsFragment.RequestType.REQ_SUBJECT_MATERIALS_VARIANTS) {
      owner.presenter.passItems(position, owner.listener, items, owner.similarMaterials);
    } else {
      owner.presenter.showSubjectsFrom(position, owner.listener, items, owner.subject);
    }
  }
}
