/*
 * Forwards a tapped chapter from the adapter to the fragment's presenter.
 */
package com.cylabex.acts.Chapters;

import com.cylabex.acts.adapters.ChapterAdapter;
import com.cylabex.acts.data.Chapter;

class ChapterClickForwarder implements ChapterAdapter.ChapterListener {
    final ChaptersFragment fragment;

    ChapterClickForwarder(ChaptersFragment chaptersFragment) {
        this.fragment = chaptersFragment;
    }

    @Override
    public void onChapterClick(Chapter chapter) {
        // The presenter and listener are read from the fragment at click time, so both must be set
        // by then.
        fragment.presenter.selectChapter(chapter, fragment.listener);
    }
}
