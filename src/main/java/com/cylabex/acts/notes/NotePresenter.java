/*
 * Connects a NoteView to the repository. It acts as LoaderCallbacks for the injected NoteLoader,
 * passes each loaded note to the view, saves sections through the repository and notifies the
 * add-note host.
 */
package com.cylabex.acts.notes;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;

public class NotePresenter implements NotePresenterContract, LoaderManager.LoaderCallbacks<Note> {

    DataManager repository;
    NoteView view;
    private NoteLoader loader;
    private LoaderManager loadManager;

    public NotePresenter(NoteView view, DataManager repository, NoteLoader loader, LoaderManager loadManager) {
        this.view = view;
        this.repository = repository;
        this.loader = loader;
        this.loadManager = loadManager;
    }

    @Override
    public Loader<Note> onCreateLoader(int id, Bundle args) {
        // Returns the same injected loader whatever id is requested.
        return loader;
    }

    public void submitNote(Section section){
        // Saving is asynchronous; the result goes to an AddNotePresenterCallback built around this
        // presenter.
        repository.saveNote(section, new AddNotePresenterCallback(this));
    }

    public void notifyHost(AddNoteFragment.AddNoteHost host) {
        host.onNoteSaved();
    }

    public void startLoader(Section section) {
        // Always uses id 1 and ignores the section argument. If a loader with id 1 already exists,
        // initLoader reuses it instead of calling onCreateLoader.
        loadManager.initLoader(1, null, this);
    }

    @Override
    public void onLoadFinished(Loader<Note> loader, Note data) {
        view.showNote(data);
    }

    @Override
    public void onLoaderReset(Loader<Note> loader) {

    }
}
