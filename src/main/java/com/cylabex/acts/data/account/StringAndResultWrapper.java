package com.cylabex.acts.data.account;

import com.cylabex.acts.network.ApiErrorTypes;

class StringAndResultWrapper implements DataCallbacks.ErrorTextCallback{

        final DataCallbacks.ErrorTextCallback delegate;
        final DataManager repository;

        StringAndResultWrapper(DataManager repository, DataCallbacks.ErrorTextCallback delegate){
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
