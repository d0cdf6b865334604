/*
 * Wrapper for error-text callbacks that forwards a success string or an API error to the delegate.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class StringAndResultWrapper implements DataCallbacks.ErrorTextCallback{

        final DataCallbacks.ErrorTextCallback delegate;
        final DataManager repository;

        StringAndResultWrapper(DataManager repository, DataCallbacks.ErrorTextCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onSuccess(String errorMsg){
            this.delegate.onSuccess(errorMsg);
        }
        @Override
        public void onError(ApiErrorTypes.ApiError error){
            this.delegate.onError(error);
        }


    }
