/*
 * Adapter for map-key callbacks that forwards both error and success strings, unchanged, to the
 * delegate.
 */
package com.cylabex.acts.data.account;

class ErrorReporterWrapper implements DataCallbacks.MapKeyCallback{
        final DataCallbacks.MapKeyCallback delegate;
        final DataManager repository;

        ErrorReporterWrapper (DataManager repository, DataCallbacks.MapKeyCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onError(String error){
            this.delegate.onError(error);
        }
        @Override
        public void onSuccess(String warning){
            this.delegate.onSuccess(warning);
        }
    }
