/*
 * Loads the notes list off the main thread from a DataManager and reloads it whenever the
 * repository reports a change. The loader registers as the repository's listener when it starts
 * and unregisters on reset. It caches the last result, so a restart with no content change does
 * not load again.
 */
package com.cylabex.acts.notes;

import android.content.Context;

import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.account.DataManager;

import java.util.ArrayList;

/**
 * This loader provides the list of saved notes
 */

class NotesLoader extends android.support.v4.content.AsyncTaskLoader<ArrayList<Note>> implements DataManager.DataListener{

    private DataManager repository;
    private Context context;
    private ArrayList<Note> notes;

    NotesLoader(Context context, DataManager repository){
        super(context);
        this.repository = repository;
        this.context = context;
    }

    @Override
    public void deliverResult(ArrayList<Note> data) {
        if(isReset()){
            return;
        }
        // The result is cached even while stopped, so onStartLoading sees a non-null list and
        // skips a reload.
        this.notes = data;

        if(isStarted()){
            super.deliverResult(data);
        }
    }

    @Override
    protected void onReset() {
        onStopLoading();
        repository.removeListener(this);
    }

    @Override
    protected void onStartLoading() {
        repository.addListener(this);
        if(takeContentChanged() || notes == null)forceLoad();
    }

    @Override
    public void onDataChanged() {
        // Changes that arrive while the loader is stopped are ignored here; only a started loader
        // reloads.
        if(isStarted()) forceLoad();
    }

    @Override
    public ArrayList<Note> loadInBackground() {
        return repository.getNotes();
    }
}
