/*
 * Turns the repository's chapter-load outcome into a call on the presenter's view: the list on
 * success, or a fixed error message when nothing is found or loading fails.
 */
package com.cylabex.acts.Chapters;

import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class ChaptersLoadCallback implements DataCallbacks.ItemsCallback {
    final ChaptersPresenter presenter;

    ChaptersLoadCallback(ChaptersPresenter chaptersPresenter) {
        this.presenter = chaptersPresenter;
    }

    @Override
    public void onItemsLoaded(ArrayList<Chapter> chapterArrayList) {
        // presenter.view is read when the load finishes, so whichever view is set at that moment
        // gets the result.
        presenter.view.showChapters(chapterArrayList);
    }

    @Override
    public void onEmpty() {
        presenter.view.showError("No chapters found");
    }

    @Override
    public void onError() {
        presenter.view.showError("Something wrong happened");
    }
}
