/*
 * Asks the repository for an act's chapters, with results reaching the view through a callback.
 * Chapter selections go straight to the listener the caller passes in.
 */
package com.cylabex.acts.Chapters;

import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.account.DataManager;

public class ChaptersPresenter implements ChaptersPresenterContract {

    private DataManager repository;
    ChaptersView view;

    public ChaptersPresenter(ChaptersView view, DataManager repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadChapters(int actId) {
        repository.loadChapters(actId, new ChaptersLoadCallback(this));
    }
    public void selectChapter(Chapter chapter, ChaptersFragment.OnChapterSelectedListener listener) {
        // Keeps no state; the listener is supplied on each call.
        listener.onChapterSelected(chapter);
    }

}
