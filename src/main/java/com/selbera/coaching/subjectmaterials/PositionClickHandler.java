/*
 * Click listener bound to one adapter position; each click forwards that fixed position to the
 * adapter's listener as onPositionSelected.
 */
package com.selbera.coaching.subjectmaterials;

import android.view.View;

class PositionClickHandler implements View.OnClickListener {
  final SubjectMaterialsAdapter adapter;
  final int position;

  PositionClickHandler(SubjectMaterialsAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    adapter.listener.onPositionSelected(position);
  }
}
