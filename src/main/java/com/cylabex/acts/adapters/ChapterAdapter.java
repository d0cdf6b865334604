/*
 * Shows a list of chapters in a RecyclerView, each row with its number and, when present, its
 * title, and passes a tapped chapter to a registered ChapterListener. updateItems brings the
 * adapter's own copy of the list in line with a new one in three passes: remove, insert, then
 * reorder. Each pass goes through removeAt, insertItem or moveItem, so every step sends its
 * matching notify call and is animated. Rows also slide in vertically as they are bound, and the
 * direction depends on whether the bound position is past the one bound before it.
 */
package com.cylabex.acts.adapters;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.Chapter;

import java.util.ArrayList;
import java.util.List;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    private Context context;
    /**
     * Package-visible so ChapterClickListener can read the chapter at a tapped position.
     */
    ArrayList<Chapter> chapters;
    ChapterListener listener;
    /**
     * Position of the row bound last; onBindViewHolder compares the next position with it to pick
     * the slide direction.
     */
    int lastPosition = 0;

    class ChapterViewHolder extends RecyclerView.ViewHolder {
        private TextView chapterNo;
        private TextView chapterTitle;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            this.chapterNo = (TextView) itemView.findViewById(R.id.chapterNo);
            this.chapterTitle = (TextView) itemView.findViewById(R.id.chapterTitle);
        }
    }

    public interface ChapterListener {
        void onChapterClick(Chapter chapter);
    }

    public ChapterAdapter(Context context, ArrayList<Chapter> chapters) {
        this.context = context;
        // Copied, so later changes to the caller's list reach the adapter only through
        // updateItems.
        this.chapters = new ArrayList<>(chapters);
    }

    /**
     * Works from the last target position down, and each move takes the item out of its current
     * index and puts it back at the target. For a current list A,B,C and a new list C,A,B: target
     * 2 moves B from 1, giving A,C,B; target 1 moves A from 0, giving C,A,B; target 0 finds C
     * already in place. Items are found with indexOf, so Chapter equality decides what counts as
     * the same item.
     */
    private void reorderTo(List<Chapter> newPositionChapters) {
        for (int targetPosition = newPositionChapters.size() - 1; targetPosition >= 0; targetPosition--) {
            Chapter item = newPositionChapters.get(targetPosition);
            int fromPosition = this.chapters.indexOf(item);
            if (fromPosition >= 0 && fromPosition != targetPosition) {
                moveItem(fromPosition, targetPosition);
            }
        }
    }

    private void removeMissing(List<Chapter> newPositionChapters) {
        // Runs backwards so removing index i leaves the indexes still to be checked unchanged.
        for (int i = this.chapters.size() - 1; i >= 0; i--) {
            if (!newPositionChapters.contains(this.chapters.get(i))) {
                removeAt(i);
            }
        }
    }

    public void removeAt(int position) {
        this.chapters.remove(position);
        notifyItemRemoved(position);
    }

    public void setListener(ChapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ChapterViewHolder holder, int position) {
        holder.chapterNo.setText(this.chapters.get(position).getChapterNo());
        if (this.chapters.get(position).getChapterTitle() == null || this.chapters.get(position).getChapterTitle().equals("")) {
            holder.chapterTitle.setVisibility(View.GONE);
        } else {
            holder.chapterTitle.setVisibility(View.VISIBLE);
            holder.chapterTitle.setText(this.chapters.get(position).getChapterTitle());
        }
        final ChapterViewHolder clickedHolder = holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not at bind time, because moves shift
                // rows without rebinding them; a row with no adapter position ignores the tap.
                int current = clickedHolder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    new ChapterClickListener(ChapterAdapter.this, current).onClick(v);
                }
            }
        });
        // An equal position counts as scrolling down.
        if (position >= this.lastPosition) {
            animateEntry(holder, true);
        } else {
            animateEntry(holder, false);
        }
        this.lastPosition = position;
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChapterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.each_chapter, parent, false));
    }

    /**
     * Puts each new chapter at its index in the new list; after removals this may not be its final
     * place, and reorderTo then settles it.
     */
    private void insertMissing(List<Chapter> newPositionChapters) {
        int count = newPositionChapters.size();
        for (int i = 0; i < count; i++) {
            Chapter item = newPositionChapters.get(i);
            if (!this.chapters.contains(item)) {
                insertItem(i, item);
            }
        }
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Removing first shifts later items left, so toPosition is an index in the shortened list,
        // which matches the move reported by notifyItemMoved.
        this.chapters.add(toPosition, this.chapters.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemCount() {
        return this.chapters.size();
    }

    // Applies the new list as removals, insertions and moves so each change is animated
    public void updateItems(List<Chapter> newPositionChapters) {
        // reorderTo only moves items already present, so insertions must come before it; removals
        // go first so insertMissing works on a list without stale entries.
        removeMissing(newPositionChapters);
        insertMissing(newPositionChapters);
        reorderTo(newPositionChapters);
    }

    public void insertItem(int newPosition, Chapter chapter) {
        this.chapters.add(newPosition, chapter);
        notifyItemInserted(newPosition);
    }

    // Slides the row in from below when scrolling down, from above when scrolling up
    private void animateEntry(ChapterViewHolder holder, boolean adjustment) {
        // ObjectAnimator exists only from Honeycomb on, so older devices show rows without the
        // slide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Starts 200 pixels below or above the row's place and animates back to 0 over 500 ms.
            ObjectAnimator mover = ObjectAnimator.ofFloat(holder.itemView, "translationY", new float[]{adjustment ? 200.0f : -200.0f, 0.0f});
            mover.setDuration(500);
            mover.start();
        }
    }
}
