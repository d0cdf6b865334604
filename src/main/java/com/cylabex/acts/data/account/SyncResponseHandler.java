/*
 * Handles the result of a section sync. A fresh response logs and then notifies the listeners of
 * the repository reached through the start handler's request wrapper, while an already-synced
 * result is only logged.
 */
package com.cylabex.acts.data.account;

import android.util.Log;

import com.cylabex.acts.data.Section;

import java.util.List;

        class SyncResponseHandler implements DataCallbacks.ItemListLoadCallback{

            final SyncStartHandler syncQueue;

            SyncResponseHandler(SyncStartHandler syncQueue){
                this.syncQueue = syncQueue;
            }

            @Override
            public void onResponse(List<Section> sections){
                Log.d("SectionsRepository","onResponse: ");
                syncQueue.requestWrapper.repository.notifyListeners();
            }

            @Override
            public void alreadyInSync(){
                Log.d("SectionsRepository","alreadyInSync: ");
            }
        }
