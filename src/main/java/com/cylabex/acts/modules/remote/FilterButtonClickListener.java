/*
 * Opens a filter dialog whose options and selection handler depend on the fragment's module and
 * arguments. Notice circulars, or a forum when the update setting is "14", take options from the
 * loaded data item and use FilterSelectListener. Fragments given a "filter" argument use those
 * labels with the "cat_id" ids and FilterItemListener. All others build category lists from
 * resources and use SortSelectListener. Any exception while building or showing the dialog is
 * logged to Crashlytics and no dialog appears.
 */
package com.cylabex.acts.modules.remote;

import com.crashlytics.android.Crashlytics;
import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.dialogs.ConfirmDialog;

import java.util.Arrays;
import java.util.LinkedList;

class FilterButtonClickListener implements View.OnClickListener {
    final CommonModuleFragment fragment;

    FilterButtonClickListener(CommonModuleFragment fragment) {
        this.fragment = fragment;
    }

 @Override
 public void onClick(View v) {
     try {
         // The module match is case-sensitive for notice_circulars but case-insensitive for forum.
         if (fragment.moduleName.equals("notice_circulars") ||
                 (fragment.moduleName.equalsIgnoreCase("forum") &&
                         (ActUtils.getUpdateVia().equals("14")))) {

             // Filter options come from the loaded data item
             ConfirmDialog dialog = ConfirmDialog.newInstance("filter",
                     fragment.dataItem.getFilters());

             dialog.setFilterSelectionListener(new FilterSelectListener(FilterButtonClickListener.this));
             dialog.show(fragment.getActivity().getSupportFragmentManager(), "sort");
         }
         else if (fragment.getArguments().containsKey("filter")) {
             String[] labels = fragment.getArguments().getStringArray("filter");
             String[] ids = fragment.getArguments().getStringArray("cat_id");

             ConfirmDialog dialog = ConfirmDialog.newInstance("filter", labels, ids);

             dialog.setFilterSelectionListener(new FilterItemListener(FilterButtonClickListener.this, labels, ids));
             dialog.show(fragment.getActivity().getSupportFragmentManager(), "filter");
         } else {

             if (ActUtils.isGccCountriesEnabled()) {
                 fragment.filterValues = new LinkedList<>();
                 fragment.filterIds = new LinkedList<>();

                 // Each entry is "id,label"
                 String[] countries = fragment.getResources().getStringArray(R.array.modules_for_gcc);
                 for (String country : countries) {
                     // An entry without a comma makes split[1] throw, which the catch below logs.
                     String[] split = country.split(",");
                     fragment.filterValues.add(split[1]);
                     fragment.filterIds.add(split[0]);
                 }
             } else {
                 fragment.filterValues = new LinkedList<>(Arrays.asList(fragment.getResources().getStringArray(R.array.category_array)));
                 fragment.filterIds = new LinkedList<>(Arrays.asList(fragment.getResources().getStringArray(R.array.category_id_array)));
             }

             // The first resource entry is replaced by "All" with a null id; for example, labels
             // [X, A, B] with ids [x, 1, 2] become [All, A, B] with [null, 1, 2].
             fragment.filterValues.remove(0);
             fragment.filterIds.remove(0);

             fragment.filterValues.add(0, "All");
             fragment.filterIds.add(0, null);

             // Arrays sized to the lists are filled in place by toArray, keeping labels and ids
             // index-aligned.
             String[] labels = new String[fragment.filterValues.size()];
             String[] ids = new String[fragment.filterIds.size()];

             ConfirmDialog dialog = ConfirmDialog.newInstance("filter",
                     fragment.filterValues.toArray(labels),
                     fragment.filterIds.toArray(ids));

             dialog.setFilterSelectionListener(new SortSelectListener(FilterButtonClickListener.this));
             dialog.show(fragment.getActivity().getSupportFragmentManager(), "sort");
         }
     } catch(Exception e){
         Crashlytics.logException(e);
     }
 }
}
