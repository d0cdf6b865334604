/*
 * Handles the result of adding a section: when the add completes it tells the view, then syncs
 * bookmarks with a reload listener that holds a reference back to this callback.
 */
package com.cylabex.acts.sections;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

class AddSectionCallback implements DataCallbacks.CompletionCallback {
    final SectionsPresenter presenter;
    final Section section;

    AddSectionCallback(SectionsPresenter presenter, Section section) {
        this.presenter = presenter;
        this.section = section;
    }

    @Override
    public void onComplete() {
        // The view hears about the new section before the sync starts, so it does not wait on the
        // sync.
        presenter.view.onSectionAdded(section);
        presenter.dataManager.syncBookmarks(null, new SectionAddReloadListener(this));
    }

    @Override
    public void onFailure() {
    }
}
