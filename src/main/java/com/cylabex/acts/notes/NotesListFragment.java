/*
 * Lists saved notes and lets the user sync or delete a selection. onCreate builds a NotesPresenter
 * from a repository, a NotesLoader and the loader manager. onActivityCreated and each onResume ask
 * it to load notes, and it answers through showProgress, showNotes or showMessage. The adapter's
 * listener is a NotesListAdapterBridge wrapping this fragment. The host activity opens notes when
 * it implements NotesListHost, and the delete menu item passes the adapter's selected notes to the
 * presenter.
 */
package com.cylabex.acts.notes;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.NotesAdapter;
import com.cylabex.acts.data.Note;
import com.cylabex.acts.data.account.DataManager;

import java.util.ArrayList;
import java.util.List;

public class NotesListFragment extends Fragment implements NotesListView {

    //Views and custom components
    private RecyclerView recyclerView;
    private NotesAdapter adapter;
    NotesListHost host;
    NotesPresenter presenter;
    private View progressView;
    private TextView progressText;
    private ProgressBar progressBar;
    private Paint dividerPaint = new Paint();
    private List<Note> noteList = new ArrayList<>();
    /**
     * Kept from onCreateOptionsMenu so that onResume can hide the delete item outside the menu
     * callbacks.
     */
    Menu menu;

    private ArrayList<Note> notes;
    private int selectedIndex = -100;

    public NotesListFragment() {
    }

    public static NotesListFragment newInstance() {
        Bundle args = new Bundle();
        NotesListFragment fr = new NotesListFragment();
        fr.setArguments(args);
        return fr;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null){
            // Reloads every time the screen returns to the foreground, and hides the delete item
            // again each time.
            presenter.loadNotes();
            if(menu !=null) {
                MenuItem item = menu.findItem(R.id.delete);
                if(item != null) {
                    item.setVisible(false);
                }
            }
        }
    }

    @Override
    public void showNotes(ArrayList<Note> notes) {
        this.notes = notes;
        // Each call swaps in a fresh layout manager and adapter over the given list instead of
        // updating the old adapter, so the previous adapter and anything it held are dropped.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NotesAdapter(getActivity(), notes);
        adapter.setListener(new NotesListAdapterBridge(this));
        recyclerView.setAdapter(adapter);

        // An empty list reuses the progress area to show a message; otherwise the whole progress
        // area is hidden.
        if(notes.size() == 0){
            showEmpty();
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the progress area into a message panel: the panel is shown with its spinner hidden and
     * the text visible.
     */
    public void showMessage(String message){
        progressView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        progressText.setText(message);
        progressText.setVisibility(View.VISIBLE);
    }

    public void refresh(){
        presenter.loadNotes();
    }

    public void showEmpty() {
        showMessage("No notes saved yet!");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof NotesListHost){
            host = (NotesListHost)context;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here, after onCreate has built the presenter and onCreateView has
        // found the views that its results update.
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        DataManager repository = RepositoryFactory.createRepository(getActivity());
        NotesLoader loader = new NotesLoader(getActivity(), repository);
        // The loader and the presenter get the same repository, so loads and other presenter
        // actions work on one data source.
        presenter = new NotesPresenter(this, repository, loader, getLoaderManager());
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (noteList.size() == 0) {
            menu.findItem(R.id.delete).setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_notes, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.rvNotes);
        progressView = view.findViewById(R.id.progress);
        progressText = (TextView)view.findViewById(R.id.progress_text);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void updateAdapter() {
        adapter.removeSelected(noteList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.sync){
            presenter.refresh();
        } else if (item.getItemId() == R.id.delete){
            if(adapter != null) {
                presenter.deleteNotes(adapter.getSelectedNotes());
            }
            item.setVisible(false);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showProgress(boolean show) {
        // Showing progress displays the spinner and hides the message text. Hiding it collapses
        // the whole area, text included.
        if(show){
            progressView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressText.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.sync, menu);
        this.menu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * The host activity implements this to open a note chosen from the list.
     */
    public interface NotesListHost {
        void openNote(Note note);
    }
}
