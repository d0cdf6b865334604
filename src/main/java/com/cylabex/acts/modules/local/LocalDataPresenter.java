/*
 * Sits between DataManager and LocalDataView. The load calls pass a parameter map to the
 * repository together with a forwarder that later hands the results to the view. The open calls
 * only delegate to the fragment's ItemOpener.
 */
package com.cylabex.acts.modules.local;

import com.cylabex.acts.data.ActItem;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataManager;

import java.util.HashMap;

public class LocalDataPresenter implements LocalDataContract {
    /**
     * Package-private so that RecordsForwarder and ItemsForwarder can call the view.
     */
    LocalDataView view;
    private DataManager repository;

    public LocalDataPresenter(DataManager repository, LocalDataView view) {
        this.repository = repository;
        this.view = view;
    }

    public void loadRecords(HashMap params) {
        repository.fetchRecords(params, new RecordsForwarder(this));
    }

    public void loadItems(HashMap params) {
        repository.parseFromInputStreamMap(params, new ItemsForwarder(this));
    }

    public void openItem(ActItem item, LocalModuleFragment.ItemOpener opener) {
        opener.openItem(item);
    }

    public void openFile(Section section, LocalModuleFragment.ItemOpener opener) {
        // Relies on ItemOpener having an openItem that accepts a Section as well as an ActItem.
        opener.openItem(section);
    }
}
