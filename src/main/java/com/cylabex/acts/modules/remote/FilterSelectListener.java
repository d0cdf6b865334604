/*
 * Applies a choice from the data-item filter dialog. The id becomes the fragment's course id and
 * updates the label, and it is saved as the filter category in preferences before the first page
 * is reloaded.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.dialogs.ConfirmDialog;

class FilterSelectListener implements ConfirmDialog.FilterSelectionListener {
    final FilterButtonClickListener clickListener;

    FilterSelectListener(FilterButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

 @Override
 public void onFilterSelected(String newId) {
     clickListener.fragment.courseId = newId;
     clickListener.fragment.updateFilterLabel(clickListener.fragment.courseId);

     clickListener.fragment.prefs.setFilterCategory(clickListener.fragment.courseId);
     clickListener.fragment.requestFirstPage();
 }
}
