/*
 * Long-press handler for a note row that flips the note's selected flag, recolours the row at
 * once, and keeps the adapter's shared selectedCount and listener in step.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.Note;

class NoteLongClickListener implements View.OnLongClickListener {
    final NotesAdapter adapter;
    final int position;
    final NotesAdapter.NoteViewHolder holder;

    NoteLongClickListener(NotesAdapter adapter, int position, NotesAdapter.NoteViewHolder noteViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = noteViewHolder;
    }

    // Long press toggles the note's selection
    @Override
    public boolean onLongClick(View v) {
        // The note is looked up by the bound position, so the flag and the row colour change
        // together.
        if (((Note) this.adapter.notes.get(this.position)).isSelected()) {
            ((Note) this.adapter.notes.get(this.position)).setSelected(false);
            this.holder.itemView.setBackgroundColor(this.adapter.context.getResources().getColor(R.color.white));
            // selectedCount lives on the adapter and is shared by every row's listener, so it
            // counts selections across the whole list.
            this.adapter.selectedCount = this.adapter.selectedCount - 1;
            // Only the transition to zero reports false: with two notes selected, deselecting one
            // leaves the count at 1 and sends nothing, while every new selection sends true.
            if (this.adapter.selectedCount == 0) {
                this.adapter.listener.onSelectionChanged(false);
            }
        } else {
            ((Note) this.adapter.notes.get(this.position)).setSelected(true);
            this.holder.itemView.setBackgroundColor(this.adapter.context.getResources().getColor(R.color.gray_semi));
            this.adapter.selectedCount = this.adapter.selectedCount + 1;
            this.adapter.listener.onSelectionChanged(true);
        }
        // Returning true consumes the long press, so the row's ordinary click listener does not
        // also fire.
        return true;
    }
}
