/*
 * Listener passed to the bookmark sync after a removal. It keeps the RemoveSectionCallback that
 * created it, and both its load-start and items-loaded handlers do nothing.
 */
package com.cylabex.acts.sections;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class RemoveReloadListener implements DataCallbacks.ItemListLoadCallback {
    final RemoveSectionCallback removeSectionCallback;

    RemoveReloadListener(RemoveSectionCallback removeSectionCallback) {
        this.removeSectionCallback = removeSectionCallback;
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onItemsLoaded(List<Section> accountsList) {

    }
}
