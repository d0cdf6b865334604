/*
 * Orders sections by ascending id; compare returns the id difference, so ids 4 and 9 give -5 and 4
 * sorts first.
 */
package com.cylabex.acts.sections;

import com.cylabex.acts.data.Section;

import java.util.Comparator;

class SectionComparator implements Comparator<Section> {
    final SectionListFragment fragment;

    SectionComparator(SectionListFragment sectionListFragment) {
        this.fragment = sectionListFragment;
    }

    @Override
    public int compare(Section s1, Section s2) {
        return (s1.getId() - s2.getId());
    }
}
