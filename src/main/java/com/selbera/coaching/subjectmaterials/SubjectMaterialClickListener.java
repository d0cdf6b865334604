/*
 * Item-touch callback for the recycler: a tap at any position asks the owner fragment's presenter
 * to show subjects from that position, with the host listener, this item list and the fragment's
 * subject.
 */
package com.selbera.coaching.subjectmaterials;

import android.view.View;

import com.selbera.coaching.RecyclerItemClickListener.OnItemClickListener;

import java.util.ArrayList;

class SubjectMaterialClickListener implements OnItemClickListener {
  final SubjectMaterialsFragment owner;
  final ArrayList items;

  SubjectMaterialClickListener(SubjectMaterialsFragment owner, ArrayList items) {
    this.owner = owner;
    this.items = items;
  }

  @Override
  public void onItemClick(View view, int position) {
    owner.presenter.showSubjectsFrom(position, owner.listener, items, owner.subject);
  }
}
