/*
 * Result callback for an action run through NotePresenter. Either outcome dismisses the
 * presenter's view, and success also starts a bookmark sync whose result goes to
 * AddNoteResponseListener.
 */
package com.cylabex.acts.notes;

import com.cylabex.acts.data.account.DataCallbacks;

class AddNotePresenterCallback implements DataCallbacks.ActionCallback {

    final NotePresenter presenter;

    AddNotePresenterCallback(NotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure() {
        presenter.view.dismiss();
    }

    @Override
    public void onSuccess() {
        presenter.view.dismiss();
        presenter.repository.syncBookmarks(null, new AddNoteResponseListener(this));
    }
}
