package com.cylabex.acts.sectiondetails;

import com.cylabex.acts.BaseActivity2;
import com.cylabex.acts.adapters.RelatedContentAdapter;
import com.cylabex.acts.data.PostData;

class RelatedItemClickListener implements RelatedContentAdapter.OnItemClickListener {
    final SectionDetailsFragment fragment;

    RelatedItemClickListener(SectionDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(PostData item) {
        ((BaseActivity2) fragment.getActivity()).searchHandler.openModuleDetails(fragment.getActivity(), item);
    }
}
