/*
 * Forwards the end of a sync to a delegate, and on success also has the repository notify its
 * listeners.
 */
package com.cylabex.acts.data.account;

class SyncFinishWrapper implements DataCallbacks.CloseCallback{

        final DataCallbacks.CloseCallback delegate;
        final DataManager repository;

        SyncFinishWrapper(DataManager repository, DataCallbacks.CloseCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onFailure(){
            this.delegate.onFailure();
        }

        @Override
        public void onSuccess(){
            this.delegate.onSuccess();
            // This runs after the delegate has handled success, and a failure notifies no
            // listeners.
            repository.notifyListeners();

        }

    }
