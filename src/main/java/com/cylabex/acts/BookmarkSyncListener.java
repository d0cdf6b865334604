/*
 * Reacts to a sync cycle. When sync starts, it asks the DataManager to fetch bookmarks with a
 * BookmarkSyncResponse bound to this listener. A section-list response here, or a successful fetch
 * there, clears the shared sync-pending flag in AppPreferences.
 */
package com.cylabex.acts;

import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.data.account.DataManager;

import java.util.List;

/**
 * ItemListLoadCallback responding to sync
 */
final class BookmarkSyncListener implements DataCallbacks.ItemListLoadCallback {
    final AppPreferences preferences;
    final DataManager bookmarkRepository;

    BookmarkSyncListener(AppPreferences preferences, DataManager bookmarkRepository) {
        this.preferences = preferences;
        this.bookmarkRepository = bookmarkRepository;
    }

    @Override
    public void onResponse(List<Section> sections) {
        preferences.setShouldSync(false);
    }

    @Override
    public void onSyncStart() {
        // The response reads preferences through this listener, so both paths clear the same flag.
        bookmarkRepository.fetchBookmarks(new BookmarkSyncResponse(this));
    }
}
