/*
 * Wrapper for entity callbacks that passes each list of notification tabs straight to its
 * delegate. The repository field is kept but not read here.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.data.NotificationTab;

import java.util.List;

class CollectionWrapper implements DataCallbacks.EntityOnlyCallback {

        final DataManager repository;
        final DataCallbacks.EntityOnlyCallback delegate;

        CollectionWrapper(DataManager repository, DataCallbacks.EntityOnlyCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onResponse(List<NotificationTab> list){
            this.delegate.onResponse(list);
        }

    }
