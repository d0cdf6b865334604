package com.cylabex.acts.notes;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Section;

public class NoteFragment extends Fragment implements NoteDeleteView {

    private TextView titleView;
    private TextView bodyView;
    NoteHost host;
    Note note;
    NoteSaver presenter;

    public NoteFragment() {
    }

    public static NoteFragment newInstance(Note note) {
        Bundle args = new Bundle();
        args.putParcelable("note", note);
        NoteFragment fr = new NoteFragment();
        fr.m(args);
        return fr;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if(context instanceof NoteHost){
            host = (NoteHost)context;
        }
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        if(x() != null) {
            note = x().getParcelable("note");
        }
        presenter = new NoteSaverPresenter(this, RepositoryFactory.createRepository(s()));
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_activity_note, container, false);
        titleView = (TextView)view.findViewById(R.id.noteSectionTitle);
        bodyView = (TextView)view.findViewById(R.id.note);

        bodyView.setText(note.getNoteBody());
        titleView.setText(note.getNoteTitle());

        titleView.setOnClickListener(new NoteTitleClickListener(this));
        k(true);
        return view;
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.note, menu);
    }

    @Override
    public boolean b(MenuItem item) {
        if(item.getItemId() == R.id.action_delete_note){
            android.support.v7.app.n.a_2 dialogBuilder = new android.support.v7.app.n.a_2(s());
            dialogBuilder.b("Confirm action");
            dialogBuilder.a("Delete this note?");
            dialogBuilder.b("Yes", new DeleteConfirmListener(this));
            dialogBuilder.a("No", new DeleteCancelListener(this));

            dialogBuilder.a().show();
        }
        return super.b(item);
    }

    @Override
    public void showNoteDeleted() {
        ViewGroup group = (ViewGroup)R();
        group.removeAllViews();
        Snackbar.a(R(), "The note has been deleted", Snackbar.LENGTH_LONG).m();
    }

    public interface NoteHost {
        void openSection(Section section);
    }
}
