/*
 * Adapter for text-error callbacks that forwards a string response or an API error, unchanged, to
 * the delegate.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class ResultWrapper implements DataCallbacks.TextErrorCallback{

        final DataCallbacks.TextErrorCallback delegate;
        final DataManager repository;

        ResultWrapper(DataManager repository, DataCallbacks.TextErrorCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onResponse(String errorMsg){
            this.delegate.onResponse(errorMsg);
        }
        @Override
        public void onError(ApiErrorTypes.ApiError error){
            this.delegate.onError(error);
        }
    }
