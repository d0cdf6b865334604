/*
 * Forwards a click on a note row to the NotesAdapter's listener, passing the note at the position
 * captured when the row was bound.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.Note;

class NoteClickListener implements View.OnClickListener {
    final NotesAdapter adapter;
    final int position;

    NoteClickListener(NotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads the note from the live list at click time; setListener must have been called
        // first, or this throws NullPointerException.
        this.adapter.listener.onNoteClick((Note) this.adapter.notes.get(this.position));
    }
}
