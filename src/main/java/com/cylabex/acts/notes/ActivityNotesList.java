/*
 * Shows the user's saved notes: sets up a toolbar titled "My Notes" with an up arrow that acts as
 * back, and hosts a NotesListFragment. When the fragment reports a chosen note, the activity hands
 * it to the shared navigator to open.
 */
package com.cylabex.acts.notes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.Note;

public class ActivityNotesList extends BaseActivity implements NotesListFragment.NotesListHost {

    private Toolbar toolbar;

    @Override
    public void openNote(Note note) {
        navigator.openNote(this, note);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        toolbar = (Toolbar)findViewById(R.id.appBar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ((TextView)toolbar.findViewById(R.id.tvTitle)).setText("My Notes");

        // Adds the list fragment only when the container is empty, so recreation reuses the
        // restored fragment instead of adding a duplicate.
        if(getSupportFragmentManager().findFragmentById(R.id.frNotes) == null){
            addFragment(R.id.frNotes, NotesListFragment.newInstance());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes no extras, because the fragment loads the list itself.
     */
    public static Intent newIntent(Context context){
        return new Intent(context, ActivityNotesList.class);
    }
}
