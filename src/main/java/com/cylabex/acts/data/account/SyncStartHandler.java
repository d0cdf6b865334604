/*
 * Receives a loaded section list, passes it to the repository's local source for syncing, then
 * forwards the same list to the request's delegate; an already-in-sync result is only logged.
 */
package com.cylabex.acts.data.account;

import android.util.Log;

import com.cylabex.acts.data.Section;

import java.util.List;

        class SyncStartHandler implements DataCallbacks.ItemListLoadCallback{

            final SyncRequestWrapper requestWrapper;

            SyncStartHandler(SyncRequestWrapper requestWrapper){
                this.requestWrapper = requestWrapper;
            }

            @Override
            public void onResponse(List<Section> sections){
                // The local sync call comes before the delegate is notified and gets a
                // SyncResponseHandler built around this handler.
                this.requestWrapper.repository.localSource.syncSections(sections, new SyncResponseHandler(this));
                this.requestWrapper.delegate.onResponse(sections);
            }

            @Override
            public void alreadyInSync(){
                Log.d("SectionsRepository","alreadyInSync: ");
            }
        }
