/*
 * Declares one callback, showNoteDeleted, for a view to call after a note is deleted.
 */
package com.cylabex.acts.notes;

public interface NoteDeleteView {
    void showNoteDeleted();
}
