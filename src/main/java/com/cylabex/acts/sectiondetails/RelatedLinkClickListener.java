/*
 * On a tap, asks the fragment's presenter to load recommended sections for the current section,
 * passing its id, code, title and the fragment's relatedList.
 */
package com.cylabex.acts.sectiondetails;

import android.view.View;

class RelatedLinkClickListener implements View.OnClickListener {
    final SectionDetailsFragment fragment;

    RelatedLinkClickListener(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.loadRecommended(fragment.section.getId(), fragment.section.getSectionCode(),
                fragment.section.getTitle(), fragment.relatedList);
    }
}
