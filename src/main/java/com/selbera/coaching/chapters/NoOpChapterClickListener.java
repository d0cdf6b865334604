/*
 * Chapter click listener installed by EnrolledChaptersFragment; it holds a reference to the
 * fragment, and its click handler has an empty body.
 */
package com.selbera.coaching.chapters;

import android.view.ViewGroup;

import com.selbera.coaching.model.EnrolledChapter;

class NoOpChapterClickListener implements EnrolledChaptersFragment.ChapterClickListener {

  final EnrolledChaptersFragment fragment;

  NoOpChapterClickListener(EnrolledChaptersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onChapterClick(EnrolledChapter chapter, ViewGroup v) {

  }
}
