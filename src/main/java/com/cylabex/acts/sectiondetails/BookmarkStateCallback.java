/*
 * Reports the result of adding a bookmark to the presenter's view. Failure resets the star icon;
 * success marks the section bookmarked and then starts a bookmark sync with the repository.
 */
package com.cylabex.acts.sectiondetails;

import com.cylabex.acts.data.account.DataCallbacks;

class BookmarkStateCallback implements DataCallbacks.CompletionCallback {
    final SectionDetailsPresenter presenter;

    BookmarkStateCallback(SectionDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure() {
        presenter.view.setBookmarkState(false);
    }

    @Override
    public void onSuccess() {
        presenter.view.setBookmarkState(true);
        presenter.repository.syncBookmarks(null,new SyncResponseCallback(this));
    }
}
