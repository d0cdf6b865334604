/*
 * Adapter for key-value callbacks that relays success status strings and error notices, unchanged,
 * to its delegate. The repository is kept without being used.
 */
package com.cylabex.acts.data.account;

 class StatusWrapper implements DataCallbacks.KeyValueCallback {

        final DataCallbacks.KeyValueCallback delegate;
        final DataManager repository;

        StatusWrapper (DataManager repository, DataCallbacks.KeyValueCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onSuccess(String status){
            this.delegate.onSuccess(status);
        }

        @Override
        public void onError(String notice){
            this.delegate.onError(notice);
        }

    }
