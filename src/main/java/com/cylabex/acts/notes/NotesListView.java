/*
 * Callbacks a notes list screen offers: showing progress, refreshing its adapter, and displaying a
 * list of notes.
 */
package com.cylabex.acts.notes;

import com.cylabex.acts.data.Note;

import java.util.ArrayList;

public interface NotesListView {
    void showProgress(boolean show);

    void updateAdapter();

    void showNotes(ArrayList<Note> notes);
}
