package com.cylabex.acts.sections;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.cylabex.acts.adapters.SectionsAdapter;

class SectionsUpdateRunnable implements Runnable {
    final SectionListFragment fragment;

    SectionsUpdateRunnable(SectionListFragment sectionListFragment) {
        this.fragment = sectionListFragment;
    }

    @Override
    public void run() {
        if (fragment.adapter == null) {
            if (fragment.sections.size() == 0) {
                fragment.showEmptyState(true);
            } else {
                try {
                    //create the first time
                    fragment.adapter = new SectionsAdapter(fragment.sections, fragment.s());
                    fragment.adapter.setListener(new SectionClickListener(this));
                    //render the recycler view list
                    fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.s()));
                    fragment.recyclerView.setAdapter(fragment.adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            fragment.adapter.setSections(fragment.sections);
            fragment.adapter.c();
        }

        fragment.recyclerView.a(new ScrollListener(this));
        if (fragment.searchQuery != null && !fragment.searchQuery.equals("")) {

            if (fragment.adapter != null) {
                fragment.adapter.updateSections(fragment.filterSections(fragment.sections, fragment.searchQuery));
                Log.d("SectionLoadingTest", "run: +++++++++++++++++++++++++++++++++++++++++++++++++++++ mAdapter!=null");
            } else {
                Log.d("SectionLoadingTest", "run: +++++++++++++++++++++++++++++++++++++++++++++++++++++ mAdapter==null");
            }
        }
    }
}
