/*
 * Filters the fragment's section list live as the search text changes.
 */
package com.cylabex.acts.sections;

import android.support.v7.widget.SearchView;

import com.cylabex.acts.data.Section;

import java.util.List;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final SectionListFragment fragment;

    SearchQueryListener(SectionListFragment sectionListFragment) {
        this.fragment = sectionListFragment;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets the SearchView run its default submit handling, since filtering
        // already happens on each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Typing before the adapter exists is ignored, because there is no list to filter yet.
        if (fragment.adapter != null) {
            List<Section> sections = fragment.filterSections(fragment.sections, s);
            // With no matches, only the message is shown, and the adapter keeps its previous rows.
            if (sections.size() == 0) {
                fragment.showMessage("No sections found");
            } else {
                fragment.showMessage(null);
                fragment.adapter.setHighlightText(s);
                fragment.adapter.updateSections(sections);
                fragment.rvSections.scrollToPosition(0);
            }
        }
        return false;
    }
}
