/*
 * Contract for requesting chapters, taking a map of request parameters and a chapter list, under
 * the Marker supertype.
 */
package com.selbera.coaching.chapters;

import com.selbera.coaching.Marker;
import com.selbera.coaching.model.EnrolledChapter;

import java.util.ArrayList;
import java.util.Map;

public interface ChapterLoadCallback extends Marker {
  public void loadChapters(Map<String, String> params, ArrayList<EnrolledChapter> chapters);
}
