/*
 * When a page is selected, makes the matching entry of the activity's sections list the current
 * section and shows its title. Positions must follow the adapter's page order.
 */
package com.cylabex.acts.sectiondetails;

import android.support.v4.view.ViewPager;

class SectionPageListener extends ViewPager.SimpleOnPageChangeListener {
    final ActivitySectionDetailsWithVP activity;

    SectionPageListener(ActivitySectionDetailsWithVP activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.section = activity.sections.get(position);
        activity.setToolbarTitle(activity.section.getTitle());
    }
}
