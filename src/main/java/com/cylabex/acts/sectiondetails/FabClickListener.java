package com.cylabex.acts.sectiondetails;

import android.view.View;

import com.cylabex.acts.BaseActivity;

class FabClickListener implements View.OnClickListener {
    final SectionDetailsFragment fragment;

    FabClickListener(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity must be a BaseActivity. The section id is passed as a string.
     */
    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.getActivity()).navigator.openAskQuery(fragment.getActivity(), String.valueOf(fragment.section.getId()));
    }
}
