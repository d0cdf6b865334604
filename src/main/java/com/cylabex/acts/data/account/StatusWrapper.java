package com.cylabex.acts.data.account;

 class StatusWrapper implements DataCallbacks.KeyValueCallback {

        final DataCallbacks.KeyValueCallback delegate;
        final DataManager repository;

        StatusWrapper (DataManager repository, DataCallbacks.KeyValueCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onStatus(String status){
            this.delegate.onStatus(status);
        }

        @Override
        public void onNotice(String notice){
            this.delegate.onNotice(notice);
        }

    }
