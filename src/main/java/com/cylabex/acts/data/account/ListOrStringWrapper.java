/*
 * Wrapper for text-list callbacks that forwards either a list of untyped objects or an error
 * message to its delegate.
 */
package com.cylabex.acts.data.account;

import java.util.List;

class ListOrStringWrapper implements DataCallbacks.TextListCallback {

        final DataManager repository;
        final DataCallbacks.TextListCallback delegate;

        ListOrStringWrapper(DataManager repository, DataCallbacks.TextListCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onResponse(List<Object> list){
            this.delegate.onResponse(list);
        }
        @Override
        public void onError(String errorMsg){
            this.delegate.onError(errorMsg);
        }



    }
