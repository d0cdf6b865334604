/*
 * Applies a choice from the resource-built category dialog. The id becomes the category, and with
 * GCC countries enabled also the module name, before the first page is reloaded.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.dialogs.ConfirmDialog;

class SortSelectListener implements ConfirmDialog.FilterSelectionListener {
    final FilterButtonClickListener clickListener;

    SortSelectListener(FilterButtonClickListener clickListener) {
        this.clickListener = clickListener;
    }

 @Override
 public void onFilterSelected(String id) {
     clickListener.fragment.categoryId = id;
     clickListener.fragment.updateFilterLabel(clickListener.fragment.categoryId);
     if (ActUtils.isGccCountriesEnabled())
         clickListener.fragment.moduleName = id;
     clickListener.fragment.requestFirstPage();
 }
}
