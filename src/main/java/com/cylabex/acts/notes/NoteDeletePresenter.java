package com.cylabex.acts.notes;

import com.cylabex.acts.data.account.DataManager;

/**
 * Clears a note through the DataManager and reports back to the view via NoteDeleteListener.
 */
public class NoteDeletePresenter implements NoteDeleter {

    NoteDeleteView view;
    DataManager repository;

    public NoteDeletePresenter(NoteDeleteView view, DataManager repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void deleteNote(String sectionTitle, String actId) {
        repository.clearNote(sectionTitle, actId, new NoteDeleteListener(this));
    }
}
