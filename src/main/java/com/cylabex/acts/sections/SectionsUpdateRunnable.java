/*
 * Pushes the fragment's loaded sections into the RecyclerView. The first run that has data builds
 * the adapter, wires its click listener and sets a linear layout. Later runs reuse the adapter and
 * refresh it. Each run then attaches a scroll listener and, if a search query is pending,
 * reapplies the filter so the list matches the current query.
 */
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
            // With no sections and no adapter yet, only the empty message is shown and no adapter
            // is created.
            if (fragment.sections.size() == 0) {
                fragment.showEmptyMessage(true);
            } else {
                try {
                    //create the first time
                    fragment.adapter = new SectionsAdapter(fragment.sections, fragment.getActivity());
                    fragment.adapter.setListener(new SectionClickListener(this));
                    //render the recycler view list
                    fragment.rvSections.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    fragment.rvSections.setAdapter(fragment.adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // notifyDataSetChanged redraws every row, since the whole list was replaced.
            fragment.adapter.setSections(fragment.sections);
            fragment.adapter.notifyDataSetChanged();
        }

        fragment.rvSections.addOnScrollListener(new ScrollListener(this));
        if (fragment.query != null && !fragment.query.equals("")) {

            if (fragment.adapter != null) {
                fragment.adapter.updateSections(fragment.filterSections(fragment.sections, fragment.query));
                Log.d("SectionLoadingTest", "run: +++++++++++++++++++++++++++++++++++++++++++++++++++++ mAdapter!=null");
            } else {
                Log.d("SectionLoadingTest", "run: +++++++++++++++++++++++++++++++++++++++++++++++++++++ mAdapter==null");
            }
        }
    }
}
