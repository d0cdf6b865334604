/*
 * Applies a choice from the argument-driven filter dialog: it sets the category, updates the
 * filter text and reloads the first page.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.dialogs.ConfirmDialog;

class FilterItemListener implements ConfirmDialog.FilterSelectionListener {
    final FilterButtonClickListener clickListener;
    final String[] labels;
    final String[] ids;

    FilterItemListener(FilterButtonClickListener clickListener, String[] labels, String[] ids) {
        this.clickListener = clickListener;
        this.labels = labels;
        this.ids = ids;
    }

 @Override
 public void onFilterSelected(String id) {
     // Both "-1" and the empty string clear the category to null.
     if (id.equals("-1") || id.equals("")) {
         clickListener.fragment.categoryId = null;
     } else {
         clickListener.fragment.categoryId = id;
     }

     clickListener.fragment.updateFilterLabel(clickListener.fragment.categoryId);

     // Each index whose id equals the choice sets the text, so the last match wins and no match
     // leaves the text as it was; ids must be at least as long as labels.
     for (int i = 0; i < labels.length; i++) {
         if (ids[i].equals(id))
             if (id.equals("-1")){
                 clickListener.fragment.filterText.setText("Filters");
             } else {
                 clickListener.fragment.filterText.setText("Showing " + labels[i]);
             }
     }

     clickListener.fragment.requestFirstPage();
 }
}
