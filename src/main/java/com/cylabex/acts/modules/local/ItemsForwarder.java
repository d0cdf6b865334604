/*
 * Bridges the repository's JSON list callback to the presenter's view, passing each parsed ActItem
 * list straight to showItems.
 */
package com.cylabex.acts.modules.local;

import com.cylabex.acts.data.ActItem;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class ItemsForwarder implements DataCallbacks.JsonListCallback {
    final LocalDataPresenter presenter;

    ItemsForwarder(LocalDataPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onItemsLoaded(ArrayList<ActItem> list) {
        presenter.view.showItems(list);
    }
}
