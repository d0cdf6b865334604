package com.cylabex.acts.data.account;

import com.cylabex.acts.network.ApiErrorTypes;

class TextResultWrapper implements DataCallbacks.TextActionCallback{

        final DataCallbacks.TextActionCallback delegate;
        final DataManager repository;

        TextResultWrapper(DataManager repository, DataCallbacks.TextActionCallback delegate){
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
