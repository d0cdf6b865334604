package com.cylabex.acts.sections;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class RemoveReloadListener implements DataCallbacks.ItemListLoadCallback {
    final NetworkRequestHandler networkRequestHandler;

    RemoveReloadListener(NetworkRequestHandler networkRequestHandler) {
        this.networkRequestHandler = networkRequestHandler;
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onItemsLoaded(List<Section> accountsList) {

    }
}
