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

    public static AddNoteFragment newInstance(Section section) {
        Bundle args = new Bundle();
        args.putParcelable("section", section);
        AddNoteFragment fr = new AddNoteFragment();
        fr.m(args);
        return fr;
    }

    private void hideKeyboard(){
        View view = s().getCurrentFocus();
        if(view != null) {
            final InputMethodManager imm = (InputMethodManager)s()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void a(Context context) {
        super.a(context);
        if(context instanceof AddNoteHost){
            this.host = (AddNoteHost)context;
        }

    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        section = x().getParcelable("section");

        NoteLoader loader = new NoteLoader(s(),
                RepositoryFactory.createRepository(s()), section);

        presenter = new NotePresenter(this,
                RepositoryFactory.createRepository(s()), loader, F());
    }

    @Override
    public void dismiss() {
        presenter.notifyHost(host);
        hideKeyboard();
    }

    public void submitNote(){
        b.b.a.a.a_2 analytics = b.b.a.a.a_2.y();
        b.b.a.a.c_2 analyticsEvent = new b.b.a.a.s("Action");
        analyticsEvent.a(L().getString(R.string.app_name)
                + "-FrAddNote", "Submit Note");
        analytics.a((b.b.a.a.s)analyticsEvent);
        String noteBody = noteInput.getText().toString();
        section.setNote(noteBody);
        presenter.submitNote(section);
        hideKeyboard();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_add_note, container, false);
        closeButton = (TextView)view.findViewById(R.id.close);
        noteInput = (EditText)view.findViewById(R.id.etNote);

        ActUtils utils = new ActUtils();
        if(utils.isNetworkConnected()) ActUtils.refreshContent(s());
        presenter.startLoader(section);

        LinearLayout sendButton = (LinearLayout)view.findViewById(R.id.btnSend);
        sendButton.setOnClickListener(new SendClickListener(this));

        closeButton.setOnClickListener(new CloseClickListener(this));
        return view;
    }

    @Override
    public void showNote(Note note) {
        this.note = note;
        noteInput.setText(note.getNoteBody());
    }

    public interface AddNoteHost {
        void onNoteSaved();
    }
}
