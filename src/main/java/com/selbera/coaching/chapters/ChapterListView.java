/*
 * Screen-side contract for showing enrolled chapters, adding one method to the inherited loading
 * callbacks.
 */
package com.selbera.coaching.chapters;

import com.selbera.coaching.LoadingCallback;
import com.selbera.coaching.model.EnrolledChapter;

import java.util.ArrayList;

public interface ChapterListView extends LoadingCallback {
  public void showChapters(ArrayList<EnrolledChapter> chapters);
}
