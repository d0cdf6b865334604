/*
 * First step of a sync chain. When sections arrive, it notifies the repository's listeners and
 * then sends the sections to the remote source's bookmark sync, with a SyncStartHandler that holds
 * this wrapper. Already-in-sync goes straight to the delegate.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.data.Section;

import java.util.List;

class SyncRequestWrapper implements DataCallbacks.ItemListLoadCallback {

        final DataCallbacks.ItemListLoadCallback delegate;
        final DataManager repository;

        SyncRequestWrapper(DataManager repository, DataCallbacks.ItemListLoadCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onResponse(List<Section> sections){
            repository.notifyListeners();
            this.repository.remoteSource.syncBookmarks(sections, new SyncStartHandler(this));
        }

        @Override
        public void alreadyInSync(){
            this.delegate.alreadyInSync();
        }
    }
