package com.cylabex.acts.notes;

import com.cylabex.acts.data.account.DataCallbacks;

class NoteSaveListener implements DataCallbacks.CloseCallback {

    final NoteSaverPresenter saver;

    NoteSaveListener(NoteSaverPresenter presenter) {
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
