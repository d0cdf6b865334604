package com.cylabex.acts.sectiondetails;

import android.view.View;

import com.cylabex.acts.BaseActivity2;

class FabClickListener implements View.OnClickListener {
    final SectionDetailsFragment fragment;

    FabClickListener(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity2) fragment.getActivity()).searchHandler.openAskQuery(fragment.getActivity(), String.valueOf(fragment.section.getId()));
    }
}
