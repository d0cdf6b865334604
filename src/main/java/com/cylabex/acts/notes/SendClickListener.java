/*
 * Forwards a click on the send button to AddNoteFragment.submitNote, which saves the typed note.
 */
package com.cylabex.acts.notes;

import android.view.View;

class SendClickListener implements View.OnClickListener {
    final AddNoteFragment fragment;

    SendClickListener(AddNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.submitNote();
    }
}
