/*
 * Receives the result of the bookmark sync that AddNotePresenterCallback starts after a successful
 * action. Both outcomes, loaded sections or already in sync, are only logged under the
 * "AddNotePresenter" tag.
 */
package com.cylabex.acts.notes;

import android.util.Log;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class AddNoteResponseListener implements DataCallbacks.ItemListLoadCallback {

    final AddNotePresenterCallback callback;

    AddNoteResponseListener(AddNotePresenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSectionsLoaded(List<Section> sections) {
        Log.d("AddNotePresenter", "onResponse: ");
    }

    @Override
    public void onAlreadyInSync() {
        Log.d("AddNotePresenter", "alreadyInSync: ");
    }
}
