/*
 * Resolves a tap on a chapter row to the chapter at the position it was given and passes it to the
 * adapter's listener, which must be set before any tap.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.Chapter;

class ChapterClickListener implements View.OnClickListener {
    final ChapterAdapter adapter;
    final int position;

    ChapterClickListener(ChapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onChapterClick(this.adapter.chapters.get(this.position));
    }
}
