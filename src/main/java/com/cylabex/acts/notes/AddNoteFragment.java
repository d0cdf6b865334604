/*
 * Screen for writing the note attached to one Section. The Section arrives in the argument bundle.
 * onCreate builds a NoteLoader and a NotePresenter over the repository, and onCreateView starts
 * the loader so the presenter can push the stored note into the EditText through showNote. The
 * send listener calls submitNote, which copies the typed text onto the section and has the
 * presenter save it. The close listener calls dismiss, which tells the host through the presenter.
 */
package com.cylabex.acts.notes;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.sectiondetails.SectionDetailsMarker;

public class AddNoteFragment extends Fragment implements NoteView, SectionDetailsMarker {

    //Views and custom components
    private AddNoteHost host;
    private TextView closeButton;
    private EditText noteInput;
    private Section section;
    private Note note;
    private NotePresenter presenter;

    public AddNoteFragment() {
    }

    /**
     * Use this factory rather than the empty constructor, since onCreate reads the section from
     * the "section" argument key.
     */
    public static AddNoteFragment newInstance(Section section) {
        Bundle args = new Bundle();
        args.putParcelable("section", section);
        AddNoteFragment fr = new AddNoteFragment();
        fr.setArguments(args);
        return fr;
    }

    /**
     * Acts only when some view in the activity has focus, because hiding the soft keyboard needs
     * that view's window token.
     */
    private void hideKeyboard(){
        View view = getActivity().getCurrentFocus();
        if(view != null) {
            final InputMethodManager imm = (InputMethodManager)getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof AddNoteHost){
            this.host = (AddNoteHost)context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        section = getArguments().getParcelable("section");

        NoteLoader loader = new NoteLoader(getActivity(),
                RepositoryFactory.createRepository(getActivity()), section);

        // The presenter gets this fragment's own LoaderManager, so the loader is tied to this
        // fragment's lifecycle.
        presenter = new NotePresenter(this,
                RepositoryFactory.createRepository(getActivity()), loader, getLoaderManager());
    }

    @Override
    public void dismiss() {
        presenter.notifyHost(host);
        hideKeyboard();
    }

    /**
     * Logs an Answers custom event, then stores the input text on the section and has the
     * presenter save it. It does not close the screen.
     */
    public void submitNote(){
        com.crashlytics.android.answers.Answers analytics = com.crashlytics.android.answers.Answers.getInstance();
        com.crashlytics.android.answers.AnswersEvent analyticsEvent = new com.crashlytics.android.answers.CustomEvent("Action");
        analyticsEvent.putCustomAttribute(getResources().getString(R.string.app_name)
                + "-FrAddNote", "Submit Note");
        analytics.logCustom((com.crashlytics.android.answers.CustomEvent)analyticsEvent);
        String noteBody = noteInput.getText().toString();
        section.setNote(noteBody);
        presenter.submitNote(section);
        hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_add_note, container, false);
        closeButton = (TextView)view.findViewById(R.id.close);
        noteInput = (EditText)view.findViewById(R.id.etNote);

        ActUtils utils = new ActUtils();
        if(utils.isNetworkConnected()) ActUtils.syncData(getActivity());
        // Runs after noteInput is looked up, because the loaded note is written into it through
        // showNote.
        presenter.startLoader(section);

        LinearLayout sendButton = (LinearLayout)view.findViewById(R.id.btnSend);
        sendButton.setOnClickListener(new SendClickListener(this));

        closeButton.setOnClickListener(new CloseClickListener(this));
        return view;
    }

    @Override
    public void showNote(Note note) {
        this.note = note;
        // setText replaces the current input, so a reload that finishes after the user has typed
        // overwrites their text.
        noteInput.setText(note.getNoteBody());
    }

    /**
     * onNoteSaved is the call that dismiss ends up making on the attached context.
     */
    public interface AddNoteHost {
        void onNoteSaved();
    }
}
