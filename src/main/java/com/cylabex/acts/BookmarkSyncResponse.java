/*
 * Receives the bookmark fetch started by BookmarkSyncListener. On success it clears the
 * sync-pending flag through the listener's preferences. On error it only logs, so the flag stays
 * set after a failed fetch.
 */
package com.cylabex.acts;

import android.util.Log;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

/**
 * DataCallback that makes shouldSync false onResponse
 */
class BookmarkSyncResponse implements DataCallbacks.ItemCallback {

    final BookmarkSyncListener owner;

    BookmarkSyncResponse(BookmarkSyncListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ArrayList<Section> bookmarks) {
        owner.preferences.setShouldSync(false);
        Log.d("Utility", "BookmarkTest:sync done onResponse: ");
    }

    @Override
    public void onError(ApiErrorTypes.ApiError error) {
        Log.d("Utility", "onError: ");
    }

}
