package com.cylabex.acts.sectiondetails;

import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.adapters.RelatedContentAdapter;
import com.cylabex.acts.data.PostData;

class RelatedItemClickListener implements RelatedContentAdapter.OnItemClickListener {
    final SectionDetailsFragment fragment;

    RelatedItemClickListener(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The host activity must be a BaseActivity. The clicked related item opens in module details.
     */
    @Override
    public void onItemClick(PostData item) {
        ((BaseActivity) fragment.getActivity()).navigator.openModuleDetails(fragment.getActivity(), item);
    }
}
