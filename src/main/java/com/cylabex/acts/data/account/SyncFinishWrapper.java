package com.cylabex.acts.data.account;

class SyncFinishWrapper implements DataCallbacks.CloseCallback{

        final DataCallbacks.CloseCallback delegate;
        final DataManager repository;

        SyncFinishWrapper(DataManager repository, DataCallbacks.CloseCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void a(){
            this.delegate.a();
        }

        @Override
        public void c(){
            this.delegate.c();
            repository.notifyListeners();

        }

    }
