package com.cylabex.acts.notes;

import android.content.Context;

import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.account.DataManager;

import java.util.ArrayList;

/**
 * This loader provides the list of saved notes
 */

class NotesLoader extends a.b.g.a.a_2<ArrayList<Note>> implements DataManager.DataListener{

    private DataManager repository;
    private Context context;
    private ArrayList<Note> notes;

    NotesLoader(Context context, DataManager repository){
        super(context);
        this.repository = repository;
        this.context = context;
    }

    @Override
    public void b(ArrayList<Note> data) {
        if(i()){
            return;
        }
        this.notes = data;

        if(j()){
            super.b(data);
        }
    }

    @Override
    protected void o() {
        q();
        repository.removeListener(this);
    }

    @Override
    protected void p() {
        repository.addListener(this);
        if(v() || notes == null)g();
    }

    @Override
    public void b() {
        if(j()) g();
    }

    @Override
    public ArrayList<Note> y() {
        return repository.getItems();
    }
}
