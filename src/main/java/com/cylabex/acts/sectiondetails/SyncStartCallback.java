/*
 * Handles the end of a bookmark operation. On success it tells the view the bookmark was removed
 * and starts a bookmark sync whose result NoOpListCallback ignores; failure does nothing.
 */
package com.cylabex.acts.sectiondetails;

import com.cylabex.acts.data.account.DataCallbacks;

class SyncStartCallback implements DataCallbacks.FinishCallback {
    final SectionDetailsPresenter presenter;

    SyncStartCallback(SectionDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.view.onBookmarkRemoved();
        presenter.repository.syncBookmarks(null,new NoOpListCallback(this));
    }

    @Override
    public void onFailure() {
    }
}
