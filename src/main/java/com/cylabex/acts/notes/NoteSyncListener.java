/*
 * Callback for the bookmark sync that NoteDeleteListener starts after a successful deletion. It
 * holds that listener, and neither sync outcome changes any state.
 */
package com.cylabex.acts.notes;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class NoteSyncListener implements DataCallbacks.ItemListLoadCallback {

    final NoteDeleteListener listener;

    NoteSyncListener(NoteDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSectionsLoaded(List<Section> sections) {

    }

    @Override
    public void onAlreadyInSync() {

    }
}
