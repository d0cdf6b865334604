package com.cylabex.acts.data.account;

class SyncFinishWrapper implements DataCallbacks.CloseCallback{

        final DataCallbacks.CloseCallback delegate;
        final DataManager repository;

        SyncFinishWrapper(DataManager repository, DataCallbacks.CloseCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onStart(){
            this.delegate.onStart();
        }

        @Override
        public void onFinish(){
            this.delegate.onFinish();
            repository.notifyListeners();

        }

    }
