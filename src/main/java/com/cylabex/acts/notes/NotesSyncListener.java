/*
 * Callback for the bookmark sync that NotesRefreshListener starts after a successful action. It
 * holds that listener, and neither sync outcome changes any state.
 */
package com.cylabex.acts.notes;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class NotesSyncListener implements DataCallbacks.ItemListLoadCallback {

    final NotesRefreshListener listener;

    NotesSyncListener(NotesRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSectionsLoaded(List<Section> sections) {

    }

    @Override
    public void onAlreadyInSync() {

    }
}
