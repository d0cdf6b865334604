/*
 * Starts the recommended-sections load when the reader scrolls to the bottom of a section.
 */
package com.cylabex.acts.sectiondetails;

import android.view.View;

import com.cylabex.acts.custom.CustomScrollView;

class ScrollPositionListener implements CustomScrollView.ScrollPositionListener {
    final SectionDetailsFragment fragment;

    ScrollPositionListener(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBottomReached() {
        // Loads only while the related-link view is visible and relatedList is empty. Once the
        // list holds any item, further bottom hits do nothing.
        if (fragment.relatedLinkView.getVisibility() == View.VISIBLE && fragment.relatedList.size() == 0) {
            fragment.presenter.loadRecommended(fragment.section.getId(), fragment.section.getSectionCode(),
                    fragment.section.getTitle(), fragment.relatedList);
        }
    }
}
