/*
 * Binds a list of enrolled chapters to a RecyclerView, using one of two row layouts for the whole
 * list as chosen by the constructor's expandable flag. Expandable rows show a chapter title and a
 * content area, and a click listener is given the row's position, holder and an expanded flag
 * computed from the chapter's note. Simple rows show the title and the description as a minute
 * count. Every bind empties the recycled-view pool's allowance, plays a slide animation whose
 * direction depends on the previous bound position, and logs any exception to Crashlytics instead
 * of crashing.
 */
package com.selbera.coaching.chapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.DrawableIds;
import com.selbera.coaching.R;
import com.selbera.coaching.SlideAnimationHelper;
import com.selbera.coaching.model.EnrolledChapter;

import java.util.ArrayList;

import com.crashlytics.android.Crashlytics;

public class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The list is held by reference, so changes made by the caller show up on the next bind.
   */
  ArrayList<EnrolledChapter> chapters;
  EnrolledChaptersFragment.ChapterClickListener itemClickListener;
  private Context context;
  private boolean expandable = true;
  private RecyclerView recyclerView;
  /**
   * Position of the last bound row, starting at 0, used only to pick the slide direction.
   */
  int lastPosition = 0;

  public ChapterAdapter(ArrayList<EnrolledChapter> chapters, Context context, boolean expandable,
      RecyclerView recyclerView) {
    this.chapters = chapters;
    this.context = context;
    this.expandable = expandable;
    this.recyclerView = recyclerView;
  }

  @Override
  public int getItemCount() {
    return chapters.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (expandable) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.each_chapter_coaching, parent, false);

      return new ExpandableChapterViewHolder(view);
    } else {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.each_chapter_non_expandable, parent, false);
      return new SimpleChapterViewHolder(view);
    }

  }

  public void setItemClickListener(EnrolledChaptersFragment.ChapterClickListener listener) {
    itemClickListener = listener;
  }

  @Override public void onBindViewHolder(final RecyclerView.ViewHolder h, final int i) {
    try {
      if (recyclerView != null) {
        // The adapter does not override getItemViewType, so this is type 0; a pool limit of 0
        // keeps no recycled views, so rows are inflated fresh rather than reused with stale state.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(getItemViewType(i), 0);
      }

      if (h instanceof ExpandableChapterViewHolder) {
        final ExpandableChapterViewHolder expandableHolder = (ExpandableChapterViewHolder) h;
        boolean expanded = false;
        // A note of "no" in any letter case marks the row expanded and replaces the image of the
        // content layout's first child; any other or null note only makes the content visible.
        if (chapters.get(i).getNote() != null && chapters.get(i).getNote()
            .toLowerCase().equals("no")) {
          expanded = true;
          ((ImageView) expandableHolder.contentLayout.getChildAt(0)).setImageResource(
              DrawableIds.ic_https_black_24dp);
        } else {
          expandableHolder.contentLayout.setVisibility(View.VISIBLE);
        }
        expandableHolder.titleView.setText(chapters.get(i).getId());

        expandableHolder.itemView.setOnClickListener(
            new ExpandToggleListener(this, expanded, i, h, expandableHolder));
      } else {
        SimpleChapterViewHolder simpleHolder = (SimpleChapterViewHolder) h;
        simpleHolder.titleView.setText(chapters.get(i).getId());
        // A description of " 0 " trims to "0" and leaves the duration blank, while "15" shows "15
        // min"; a null description throws and is caught below.
        if (chapters.get(i).getDescription().trim().toLowerCase().equals("0")) {
          simpleHolder.durationView.setText("");
        } else {
          simpleHolder.durationView.setText(chapters.get(i).getDescription() + " min");
        }
      }

      // Binding position 4 after 3 slides with true, while scrolling back to 2 after 4 slides with
      // false.
      if (i >= lastPosition) {
        SlideAnimationHelper.slideItem(h, true);
      } else {
        SlideAnimationHelper.slideItem(h, false);
      }
      lastPosition = i;
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

  class ExpandableChapterViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    LinearLayout contentLayout;
    boolean expanded = false;

    public ExpandableChapterViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(CoachingViewIds.tvTitle);
      contentLayout = (LinearLayout) itemView.findViewById(CoachingViewIds.llExapand);
    }

    /**
     * Flips only this holder's own flag, which is separate from the expanded value computed in
     * onBindViewHolder.
     */
    void toggleExpanded() {
      if (expanded) {
        expanded = false;
      } else {
        expanded = true;
      }
    }
  }

  class SimpleChapterViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView durationView;

    public SimpleChapterViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(CoachingViewIds.tvTitle);
      durationView = (TextView) itemView.findViewById(CoachingViewIds.duration);
    }
  }
}
