/*
 * Click handler for one chapter row. When the row is not yet expanded, it reports the chapter at
 * its bound position to the adapter's item listener and then toggles the row's expanded state.
 */
package com.selbera.coaching.chapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class ExpandToggleListener implements View.OnClickListener {
  final ChapterAdapter adapter;
  final boolean expanded;
  final int position;
  final RecyclerView.ViewHolder holder;
  final ChapterAdapter.ExpandableChapterViewHolder expandableHolder;

  ExpandToggleListener(ChapterAdapter adapter, boolean expanded, int position,
      RecyclerView.ViewHolder holder, ChapterAdapter.ExpandableChapterViewHolder expandableHolder) {
    this.adapter = adapter;
    this.expanded = expanded;
    this.position = position;
    this.holder = holder;
    this.expandableHolder = expandableHolder;
  }

  @Override
  public void onClick(View view) {
    // Clicks on an already expanded row are ignored; the flag and position are fixed when the
    // listener is built.
    if (!expanded) {
      adapter.itemClickListener.onChapterClick(adapter.chapters.get(position),
          (ViewGroup) holder.itemView);
      expandableHolder.toggleExpanded();
    }
  }
}
