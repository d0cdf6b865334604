package com.cylabex.acts.notes;

/**
 * Removes the note stored for a section, identified by its title and act id.
 */
public interface NoteDeleter {
    void deleteNote(String sectionTitle, String actId);
}
