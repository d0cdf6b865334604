/*
 * Adapts NotesAdapter events to NotesListFragment. Note clicks go to the fragment's presenter
 * along with its host, and selection changes toggle the delete menu item.
 */
package com.cylabex.acts.notes;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.adapters.NotesAdapter;
import com.cylabex.acts.data.Note;

class NotesListAdapterBridge implements NotesAdapter.NoteListener {
    final NotesListFragment fragment;

    NotesListAdapterBridge(NotesListFragment notesListFragment) {
        fragment = notesListFragment;
    }

    @Override
    public void onNoteClick(Note note) {
        fragment.presenter.openNote(note, fragment.host);
    }

    @Override
    public void onSelectionChanged(boolean anySelected) {
        // The delete action is shown only while at least one note is selected, so the fragment's
        // menu must already exist.
        fragment.menu.findItem(R.id.delete).setVisible(anySelected);
    }
}
