/*
 * Callback for a section fetch run for NotesPresenter. Whether the fetch returns sections or an
 * API error, it only hides the progress indicator on the presenter's view.
 */
package com.cylabex.acts.notes;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.api.ApiErrorTypes;

import java.util.ArrayList;

class NotesFetchListener implements DataCallbacks.ItemCallback {

    final NotesPresenter presenter;

    NotesFetchListener(NotesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFetched(ArrayList<Section> result) {
        presenter.view.showProgress(false);
    }

    @Override
    public void onFetchError(ApiErrorTypes.ApiError error) {
        presenter.view.showProgress(false);
    }
}
