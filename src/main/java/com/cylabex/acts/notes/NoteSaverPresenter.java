package com.cylabex.acts.notes;

import com.cylabex.acts.data.account.DataManager;

public class NoteSaverPresenter implements NoteSaver {

    NoteDeleteView view;
    DataManager repository;

    public NoteSaverPresenter(NoteDeleteView view, DataManager repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void saveNote(String noteBody, String sectionId) {
        repository.saveFile(noteBody, sectionId, new NoteSaveListener(this));
    }
}
