/*
 * Receives the section list loaded by the bookmark sync that AddSectionCallback starts after an
 * add, and keeps a reference back to that callback.
 */
package com.cylabex.acts.sections;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class SectionAddReloadListener implements DataCallbacks.ItemListLoadCallback {
    final AddSectionCallback addSectionCallback;

    SectionAddReloadListener(AddSectionCallback addSectionCallback) {
        this.addSectionCallback = addSectionCallback;
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onItemsLoaded(List<Section> accountsList) {

    }
}
