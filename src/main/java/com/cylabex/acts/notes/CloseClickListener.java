/*
 * Forwards a click on the close view to AddNoteFragment.dismiss, which notifies the host and hides
 * the keyboard.
 */
package com.cylabex.acts.notes;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final AddNoteFragment fragment;

    CloseClickListener(AddNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.dismiss();
    }
}
