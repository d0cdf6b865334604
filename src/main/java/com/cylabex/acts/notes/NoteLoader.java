/*
 * Background loader that fetches a section's note from the DataManager. It caches each delivered
 * note, subscribes to repository change events while started and reloads on them.
 */
package com.cylabex.acts.notes;

import android.content.Context;

import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;

/**
 * This loader provides the note associated with a section
 */

public class NoteLoader extends android.support.v4.content.AsyncTaskLoader<Note> implements DataManager.DataListener{

    private DataManager repository;
    private Context context;
    private Section section;
    private Note note;

    public NoteLoader(Context context, DataManager repository, Section section){
        super(context);
        this.repository = repository;
        this.context = context;
        this.section = section;
    }

    @Override
    public void deliverResult(Note note) {
        this.note = note;
        super.deliverResult(note);
    }

    @Override
    protected void onReset() {
        // Stops loading first, then unsubscribes, so later repository changes no longer trigger
        // loads.
        onStopLoading();
        repository.removeListener(this);
    }

    @Override
    protected void onStartLoading() {
        super.onStartLoading();
        repository.addListener(this);
        // Loads only when a change was flagged or nothing has been delivered yet; otherwise the
        // cached note stays as it is.
        if(takeContentChanged() || note == null){
            forceLoad();
        }
    }

    @Override
    public void onDataChanged() {
        // Changes that arrive while the loader is stopped are ignored here.
        if(isStarted()) forceLoad();
    }

    @Override
    public Note loadInBackground() {
        return repository.getNote(section);
    }
}
