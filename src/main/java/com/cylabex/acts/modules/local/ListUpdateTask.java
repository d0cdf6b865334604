/*
 * Replaces the fragment's displayed list with a fresh HsnAdapter built over the given records and
 * wires a ShareActionHandler to it.
 */
package com.cylabex.acts.modules.local;

import com.cylabex.acts.adapters.HsnAdapter;

import java.util.ArrayList;

class ListUpdateTask implements Runnable {
    final LocalModuleFragment fragment;
    final ArrayList list;

    ListUpdateTask(LocalModuleFragment fragment, ArrayList list) {

        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        fragment.records = list;
        fragment.adapter = new HsnAdapter(fragment.getActivity(), list);
        ((HsnAdapter) fragment.adapter).setListener(new ShareActionHandler(this));
        // setAdapter touches the RecyclerView, so this task has to run on the UI thread.
        fragment.recyclerView.setAdapter(fragment.adapter);

    }
}
