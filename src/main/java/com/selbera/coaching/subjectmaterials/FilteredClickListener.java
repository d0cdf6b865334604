/*
 * Handles clicks on a filtered materials list by passing the clicked item's index in the
 * unfiltered list to the fragment's presenter.
 */
package com.selbera.coaching.subjectmaterials;

import android.view.View;

import com.selbera.coaching.RecyclerItemClickListener.OnItemClickListener;

import java.util.ArrayList;

/**
 * Maps a click on the filtered list back to the position in the full list.
 */
class FilteredClickListener implements OnItemClickListener {
  final SubjectMaterialsFragment owner;
  final ArrayList items;
  final ArrayList filteredItems;

  FilteredClickListener(SubjectMaterialsFragment owner, ArrayList items, ArrayList filteredM) {
    this.owner = owner;
    this.items = items;
    this.filteredItems = filteredM;
  }

  @Override
  public void onItemClick(View view, int position) {
    // indexOf returns the first equal match, or -1 if the item is absent. For example, with
    // filtered [B, D], clicking position 1 gives 3 in [A, B, C, D].
    int actualIndex = items.indexOf(filteredItems.get(position));
    owner.presenter.showSubjectsFrom(actualIndex, owner.listener, items, owner.subject);
  }
}
