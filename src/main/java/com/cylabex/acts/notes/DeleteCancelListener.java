/*
 * Dialog button listener that holds a NoteFragment but whose onClick does nothing, so the button
 * adds no action of its own.
 */
package com.cylabex.acts.notes;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final NoteFragment fragment;

    DeleteCancelListener(NoteFragment noteFragment) {
        fragment = noteFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
