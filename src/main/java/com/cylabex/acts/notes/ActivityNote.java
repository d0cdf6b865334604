/*
 * Shows one note: reads the note from its launch intent, puts its title in the toolbar and hosts a
 * NoteFragment that renders it. Section requests from the fragment go to the shared navigator, and
 * the toolbar's up arrow acts as back.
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
import com.cylabex.acts.data.Section;

public class ActivityNote extends BaseActivity implements NoteFragment.NoteHost {

    @Override
    public void openSection(Section section) {
        navigator.openSectionDetails(this, section);
    }

    /**
     * The note travels as a parcelable under the "note" key, which onCreate reads back.
     */
    public static Intent newIntent(Context context, Note note){
        Intent intent = new Intent(context, ActivityNote.class);
        intent.putExtra("note", note);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        Toolbar toolbar = (Toolbar)findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Note note = getIntent().getParcelableExtra("note");
        if(note != null) {
            ((TextView)toolbar.findViewById(R.id.tvTitle)).setText(note.getNoteTitle());
        }

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // it, so adding it again would stack a second copy.
        if(getSupportFragmentManager().findFragmentById(R.id.frNote) == null){
            addFragment(R.id.frNote, NoteFragment.newInstance(note));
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
}
