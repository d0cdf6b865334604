/*
 * Adapter for text-action callbacks that passes each success string or API failure, unchanged, to
 * its delegate.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;

class TextResultWrapper implements DataCallbacks.TextActionCallback{

        final DataCallbacks.TextActionCallback delegate;
        final DataManager repository;

        TextResultWrapper(DataManager repository, DataCallbacks.TextActionCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onSuccess(String errorMsg){
            this.delegate.onSuccess(errorMsg);
        }
        @Override
        public void onFailure(ApiErrorTypes.ApiError error){
            this.delegate.onFailure(error);
        }


    }
