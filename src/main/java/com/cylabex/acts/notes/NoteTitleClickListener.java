/*
 * Opens the section attached to the fragment's current note through the fragment's host, so the
 * fragment's note must already be set.
 */
package com.cylabex.acts.notes;

import android.view.View;

class NoteTitleClickListener implements View.OnClickListener {
    final NoteFragment fragment;

    NoteTitleClickListener(NoteFragment noteFragment) {
        fragment = noteFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.host.openSection(fragment.note.getAttachment());
    }
}
