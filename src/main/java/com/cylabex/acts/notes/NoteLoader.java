package com.cylabex.acts.notes;

import android.content.Context;

import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;

/**
 * This loader provides the note associated with a section
 */

public class NoteLoader extends a.b.g.a.a_2<Note> implements DataManager.DataListener{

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
    public void b(Note note) {
        this.note = note;
        super.b(note);
    }

    @Override
    protected void o() {
        q();
        repository.removeListener(this);
    }

    @Override
    protected void p() {
        super.p();
        repository.addListener(this);
        if(v() || note == null){
            g();
        }
    }

    @Override
    public void b() {
        if(j()) g();
    }

    @Override
    public Note y() {
        return repository.getNote(section);
    }
}
