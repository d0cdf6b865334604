/*
 * Result callback for a note deletion by NoteDeletePresenter. On success it tells the view the
 * note is gone, then starts a bookmark sync whose result goes to NoteSyncListener.
 */
package com.cylabex.acts.notes;

import com.cylabex.acts.data.account.DataCallbacks;

class NoteDeleteListener implements DataCallbacks.CloseCallback {

    final NoteDeletePresenter saver;

    NoteDeleteListener(NoteDeletePresenter presenter) {
        this.saver = presenter;
    }

    @Override
    public void onSuccess() {
        saver.view.showNoteDeleted();
        saver.repository.syncBookmarks(null, new NoteSyncListener(this));
    }

    @Override
    public void onFailure() {

    }
}
