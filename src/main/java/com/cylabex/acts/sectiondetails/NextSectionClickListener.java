package com.cylabex.acts.sectiondetails;

import android.view.View;

import com.cylabex.acts.BaseActivity;

class NextSectionClickListener implements View.OnClickListener {
    final SectionDetailsFragment fragment;

    NextSectionClickListener(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity must be a BaseActivity. It opens whatever nextSection the fragment holds.
     */
    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.getActivity()).navigator.openSectionDetails(fragment.getActivity(), fragment.nextSection);
    }
}
