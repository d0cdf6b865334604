package com.cylabex.acts.data.account;

import com.cylabex.acts.network.ApiErrorTypes;

class ResultWrapper implements DataCallbacks.TextErrorCallback{

        final DataCallbacks.TextErrorCallback delegate;
        final DataManager repository;

        ResultWrapper(DataManager repository, DataCallbacks.TextErrorCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onError(String errorMsg){
            this.delegate.onError(errorMsg);
        }
        @Override
        public void onResult(ApiErrorTypes.ApiError error){
            this.delegate.onResult(error);
        }
    }
