/*
 * Methods NotePresenter calls on its view: showNote receives a loaded note, and dismiss closes the
 * screen.
 */
package com.cylabex.acts.notes;

import com.cylabex.acts.data.Note;

public interface NoteView {
    void showNote(Note note);

    void dismiss();
}
