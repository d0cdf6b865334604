/*
 * Passes node-list results through to a delegate callback: a topic list on success or an API error
 * on failure. Each is forwarded unchanged within the same call, so the delegate sees exactly what
 * the data source reported.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.DocumentTopic;

import java.util.ArrayList;

class NodeListWrapper implements DataCallbacks.NodeListCallback {

        final DataManager repository;
        final DataCallbacks.NodeListCallback delegate;

        NodeListWrapper(DataManager repository, DataCallbacks.NodeListCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onSuccess(ArrayList<DocumentTopic> chapterArrayList){
            this.delegate.onSuccess(chapterArrayList);
        }

        @Override
        public void onFailure(ApiErrorTypes.ApiError errorType){
            this.delegate.onFailure(errorType);
        }

    }
