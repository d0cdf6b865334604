package com.cylabex.acts.notes;

import android.os.Bundle;
import android.support.v4.app.X;

import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;

public class NotePresenter implements NotePresenterContract, X.a_2<Note> {

    DataManager repository;
    NoteView view;
    private NoteLoader loader;
    private X loadManager;

    public NotePresenter(NoteView view, DataManager repository, NoteLoader loader, X loadManager) {
        this.view = view;
        this.repository = repository;
        this.loader = loader;
        this.loadManager = loadManager;
    }

    @Override
    public a.b.g.a.d_2<Note> onCreateLoader(int id, Bundle args) {
        return loader;
    }

    public void submitNote(Section section){
        repository.submitNote(section, new AddNotePresenterCallback(this));
    }

    public void notifyHost(AddNoteFragment.AddNoteHost host) {
        host.onNoteSaved();
    }

    public void startLoader(Section section) {
        loadManager.a(1, null, this);
    }

    @Override
    public void a(a.b.g.a.d_2<Note> loader, Note data) {
        view.showNote(data);
    }

    @Override
    public void a(a.b.g.a.d_2<Note> loader) {

    }
}
