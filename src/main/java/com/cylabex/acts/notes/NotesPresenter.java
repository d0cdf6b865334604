/*
 * Connects a notes list view to a data manager and a notes loader. refresh shows progress and asks
 * the repository for bookmarks through a listener built on this presenter. loadNotes either prods
 * a running loader or registers the presenter with the LoaderManager, which then takes the
 * injected loader from onCreateLoader and hands results to onLoadFinished for the view.
 */
package com.cylabex.acts.notes;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.account.DataManager;

import java.util.ArrayList;
import java.util.List;

public class NotesPresenter implements NoteMarker, LoaderManager.LoaderCallbacks<ArrayList<Note>> {

    DataManager repository;
    NotesListView view;
    private LoaderManager loaderManager;
    private NotesLoader loader;

    public NotesPresenter(NotesListView view, DataManager repository, NotesLoader loader, LoaderManager loaderManager) {
        this.view = view;
        this.repository = repository;
        this.loader = loader;
        this.loaderManager = loaderManager;
    }

    @Override
    public Loader<ArrayList<Note>> onCreateLoader(int id, Bundle args) {
        return loader;
    }

    public void refresh() {
        view.showProgress(true);
        repository.fetchBookmarks(new NotesFetchListener(this));
    }

    public void loadNotes() {
        // A started loader is only told its data changed; otherwise initLoader with id 1 makes the
        // LoaderManager call onCreateLoader, which returns the injected loader.
        if(loader !=null && loader.isStarted()) {
            loader.onDataChanged();
        }
        else {
            loaderManager.initLoader(1, null, this);
        }
    }

    public void deleteNotes(List<Note> notes) {
        repository.clearNotes(notes, new NotesRefreshListener(this));
    }

    public void openNote(Note note, NotesListFragment.NotesListHost host) {
        host.openNote(note);
    }

    @Override
    public void onLoadFinished(Loader<ArrayList<Note>> loader, ArrayList<Note> data) {
        view.showNotes(data);
    }

    @Override
    public void onLoaderReset(Loader<ArrayList<Note>> loader) {

    }
}
