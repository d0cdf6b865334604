/*
 * Handles the positive button of the delete confirmation dialog that NoteFragment builds.
 */
package com.cylabex.acts.notes;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final NoteFragment fragment;

    DeleteConfirmListener(NoteFragment noteFragment) {
        fragment = noteFragment;
    }

    /**
     * Deletes the fragment's note through its presenter, keyed by the note's section title and act
     * id.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.presenter.deleteNote(fragment.note.getSectionTitle(),
                fragment.note.getActId());
    }
}
