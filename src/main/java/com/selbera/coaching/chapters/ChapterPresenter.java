/*
 * Decides where chapters come from. A supplied list goes to the view directly. A null list hides
 * the view and asks the repository to fetch the chapters, and the result comes back through a
 * ChapterResponseHandler bound to this presenter.
 */
package com.selbera.coaching.chapters;

import com.selbera.coaching.model.EnrolledChapter;
import com.selbera.coaching.parsing.CoachingRepository;

import java.util.ArrayList;
import java.util.Map;

public class ChapterPresenter implements ChapterLoadCallback {
  ChapterListView view;
  private CoachingRepository repository;

  private String requestKey;

  public ChapterPresenter(ChapterListView chapterListView, CoachingRepository repository) {
    view = chapterListView;
    this.repository = repository;
    requestKey = requestKey;
  }

  @Override
  public void loadChapters(Map<String, String> postData, ArrayList<EnrolledChapter> chapters) {
    if (chapters != null) {
      view.showChapters(chapters);
    } else {
      if (view != null) {
        view.onHide();
      }

      repository.fetchChapters(postData, new ChapterResponseHandler(this));
    }
  }
}
