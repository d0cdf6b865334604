/*
 * Displays a single note's title and body and lets the user delete it. The note comes from the
 * fragment arguments, and a NoteDeletePresenter built in onCreate does the deletion. The hosting
 * activity handles section navigation when it implements NoteHost. The delete menu item opens a
 * confirmation dialog whose Yes button calls the presenter; on success the presenter calls back
 * showNoteDeleted, which clears the layout and shows a snackbar.
 */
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
    /**
     * Set in onAttach only when the activity implements NoteHost; otherwise it stays null.
     */
    NoteHost host;
    Note note;
    NoteDeleter presenter;

    public NoteFragment() {
    }

    /**
     * Arguments survive recreation, so onCreate reads the note back from them instead of taking it
     * through a constructor.
     */
    public static NoteFragment newInstance(Note note) {
        Bundle args = new Bundle();
        args.putParcelable("note", note);
        NoteFragment fr = new NoteFragment();
        fr.setArguments(args);
        return fr;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof NoteHost){
            host = (NoteHost)context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            note = getArguments().getParcelable("note");
        }
        presenter = new NoteDeletePresenter(this, RepositoryFactory.createRepository(getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_activity_note, container, false);
        titleView = (TextView)view.findViewById(R.id.noteSectionTitle);
        bodyView = (TextView)view.findViewById(R.id.note);

        bodyView.setText(note.getNoteBody());
        titleView.setText(note.getNoteTitle());

        titleView.setOnClickListener(new NoteTitleClickListener(this));
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.note, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.action_delete_note){
            android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            dialogBuilder.setTitle("Confirm action");
            dialogBuilder.setMessage("Delete this note?");
            dialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this));
            dialogBuilder.setNegativeButton("No", new DeleteCancelListener(this));

            dialogBuilder.create().show();
        }
        // Every item goes on to the superclass, including the delete item after its dialog is
        // shown.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showNoteDeleted() {
        // Removing every child of the fragment's root hides the deleted note's text, and the
        // emptied root view still anchors the snackbar.
        ViewGroup group = (ViewGroup)getView();
        group.removeAllViews();
        Snackbar.make(getView(), "The note has been deleted", Snackbar.LENGTH_LONG).show();
    }

    public interface NoteHost {
        void openSection(Section section);
    }
}
