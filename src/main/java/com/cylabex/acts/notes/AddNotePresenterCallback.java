package com.cylabex.acts.notes;

import com.cylabex.acts.data.account.DataCallbacks;

class AddNotePresenterCallback implements DataCallbacks.ActionCallback {

    final NotePresenter presenter;

    AddNotePresenterCallback(NotePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a() {
        presenter.view.dismiss();
    }

    @Override
    public void b() {
        presenter.view.dismiss();
        presenter.repository.syncBookmarks(null, new AddNoteResponseListener(this));
    }
}
