package com.cylabex.acts.notes;

public interface NoteSaver {
    void saveNote(String title, String noteId);
}
