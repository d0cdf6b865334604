/*
 * Handles a choice from the generic sort dialog: it stores the chosen id on the fragment reached
 * through the sort button listener, then requests the first page again.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.dialogs.ConfirmDialog;

class DefaultSortListener implements ConfirmDialog.SortSelectionListener {
       final SortButtonClickListener sortButtonListener;

       DefaultSortListener(SortButtonClickListener sortButtonListener) {
           this.sortButtonListener = sortButtonListener;
       }

 @Override
 public void onSortSelected(String id) {
     sortButtonListener.fragment.sortId = id;
     sortButtonListener.fragment.requestFirstPage();
 }
}
