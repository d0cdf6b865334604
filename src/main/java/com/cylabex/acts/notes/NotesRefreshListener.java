/*
 * Result callback for a NotesPresenter action. Failure is only logged, while success asks the view
 * to update its adapter and then starts a bookmark sync whose result goes to NotesSyncListener.
 */
package com.cylabex.acts.notes;

import android.util.Log;

import com.cylabex.acts.data.account.DataCallbacks;

class NotesRefreshListener implements DataCallbacks.CloseCallback {
    final NotesPresenter presenter;

    NotesRefreshListener(NotesPresenter notesPresenter) {
        presenter = notesPresenter;
    }

    @Override
    public void onFailure() {
        Log.d("NotesPresenter", "onFailure: ");
    }

    @Override
    public void onSuccess() {
        presenter.view.updateAdapter();
        presenter.repository.syncBookmarks(null, new NotesSyncListener(this));
    }
}
