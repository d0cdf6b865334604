/*
 * Passes ActRecord lists from the repository's record callback straight to showRecords on the
 * presenter's view, the counterpart of ItemsForwarder.
 */
package com.cylabex.acts.modules.local;

import com.cylabex.acts.data.ActRecord;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class RecordsForwarder implements DataCallbacks.RecordListCallback {
    final LocalDataPresenter presenter;

    RecordsForwarder(LocalDataPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onRecordsLoaded(ArrayList<ActRecord> list) {
        presenter.view.showRecords(list);
    }
}
