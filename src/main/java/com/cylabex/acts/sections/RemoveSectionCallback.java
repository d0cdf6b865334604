/*
 * Completion callback for clearing one bookmark. On success it tells the presenter's view that the
 * section was removed, then asks the data manager to sync bookmarks with a RemoveReloadListener;
 * on failure it does nothing.
 */
package com.cylabex.acts.sections;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

class RemoveSectionCallback implements DataCallbacks.FinishCallback {
    final SectionsPresenter presenter;
    final Section section;

    RemoveSectionCallback(SectionsPresenter presenter, Section section) {
        this.presenter = presenter;
        this.section = section;
    }

    @Override
    public void onFinish() {
        presenter.view.onSectionRemoved(section);
        presenter.dataManager.syncBookmarks(null, new RemoveReloadListener(this));
    }

    @Override
    public void onFailure() {
    }
}
