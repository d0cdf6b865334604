/*
 * Builds and shows a sort dialog whose options and selection handler depend on the fragment's
 * module name. Each click replaces the fragment's filterValues and filterIds, the same fields the
 * filter button fills, with index-aligned labels and ids. Bookmark offers Date and Visits, while
 * experts and every other module offer All, Answered and Unanswered. The handler differs per
 * branch: BookmarkSortListener, ExpertsSortListener or DefaultSortListener. Exceptions while
 * building or showing the dialog are logged to Crashlytics.
 */
package com.cylabex.acts.modules.remote;

import com.crashlytics.android.Crashlytics;
import android.view.View;

import com.cylabex.acts.dialogs.ConfirmDialog;

import java.util.LinkedList;

class SortButtonClickListener implements View.OnClickListener {
    final CommonModuleFragment fragment;

    SortButtonClickListener(CommonModuleFragment fragment) {
        this.fragment = fragment;
    }

 @Override
 public void onClick(View v) {
     try {
         // Fresh lists are needed because earlier clicks or the filter button may have left other
         // entries in these fields.
         fragment.filterValues = new LinkedList<>();
         fragment.filterIds = new LinkedList<>();
         // The match is case-sensitive, so "bookmark" falls through to the default branch.
         if (fragment.moduleName.equals("Bookmark")) {
             fragment.filterValues.add("Date");

             fragment.filterValues.add("Visits");

             // Ids pair with labels by position: Date sorts by bookmark_id and Visits by visits.
             fragment.filterIds.add("bookmark_id");
             fragment.filterIds.add("visits");

             // Arrays sized to each list are filled in place by toArray.
             String[] labels = new String[fragment.filterValues.size()];
             String[] ids = new String[fragment.filterIds.size()];

             ConfirmDialog dialog = ConfirmDialog.newInstance("sort",
                     fragment.filterValues.toArray(labels),
                     fragment.filterIds.toArray(ids));

             dialog.setSortSelectionListener(new BookmarkSortListener(SortButtonClickListener.this));
             dialog.show(fragment.getActivity().getSupportFragmentManager(), "sort");
         } else if (fragment.moduleName.equals("experts")) {
             fragment.filterValues.add("All");

             fragment.filterValues.add("Answered");

             fragment.filterValues.add("Unanswered");


             fragment.filterIds.add("all");
             fragment.filterIds.add("ans");
             fragment.filterIds.add("unans");

             String[] labels = new String[fragment.filterValues.size()];
             String[] ids = new String[fragment.filterIds.size()];

             ConfirmDialog dialog = ConfirmDialog.newInstance("sort",
                     fragment.filterValues.toArray(labels),
                     fragment.filterIds.toArray(ids));

             dialog.setSortSelectionListener(new ExpertsSortListener(SortButtonClickListener.this));
             dialog.show(fragment.getActivity().getSupportFragmentManager(), "sort");
         } else {
             // Same options as the experts branch; only the selection listener differs.
             fragment.filterValues.add("All");

             fragment.filterValues.add("Answered");

             fragment.filterValues.add("Unanswered");


             fragment.filterIds.add("all");
             fragment.filterIds.add("ans");
             fragment.filterIds.add("unans");

             String[] labels = new String[fragment.filterValues.size()];
             String[] ids = new String[fragment.filterIds.size()];

             ConfirmDialog dialog = ConfirmDialog.newInstance("sort",
                     fragment.filterValues.toArray(labels),
                     fragment.filterIds.toArray(ids));

             dialog.setSortSelectionListener(new DefaultSortListener(SortButtonClickListener.this));
             dialog.show(fragment.getActivity().getSupportFragmentManager(), "sort");
         }
     } catch (Exception e){
         Crashlytics.logException(e);
     }
 }
}
