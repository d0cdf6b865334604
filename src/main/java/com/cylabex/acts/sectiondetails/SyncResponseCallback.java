/*
 * Receives the result of the bookmark sync that BookmarkStateCallback starts after a successful
 * add. Both outcomes, a fresh list or already in sync, are only written to the debug log under the
 * SectionDetailsPresenter tag.
 */
package com.cylabex.acts.sectiondetails;

import android.util.Log;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class SyncResponseCallback implements DataCallbacks.ItemListLoadCallback {
    final BookmarkStateCallback parentCallback;
    SyncResponseCallback(BookmarkStateCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onResponse(List<Section> list) {
        Log.d("SectionDetailsPresenter", "onResponse: ");
    }

    @Override
    public void alreadyInSync() {
        Log.d("SectionDetailsPresenter", "alreadyInSync: ");
    }
}
