/*
 * Receives the bookmark sync that SyncStartCallback starts and ignores it. Both the list response
 * and the already-in-sync signal do nothing.
 */
package com.cylabex.acts.sectiondetails;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class NoOpListCallback implements DataCallbacks.ItemListLoadCallback {
    final SyncStartCallback parentCallback;
    NoOpListCallback(SyncStartCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void alreadyInSync() {
        /*
        * Does nothing
        * */
    }

    @Override
    public void onResponse(List<Section> list) {
        /*
        * Does nothing
        * */
    }
}
