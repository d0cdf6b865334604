/*
 * Adapter for inbox callbacks that passes each success or error, unchanged, to the delegate given
 * at construction. Neither method here reads the stored repository.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.inbox.Conversation;

import java.util.ArrayList;

class ArrayListWrapper implements DataCallbacks.InboxCallback{

        final DataManager repository;
        final DataCallbacks.InboxCallback delegate;

        ArrayListWrapper(DataManager repository, DataCallbacks.InboxCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onSuccess(ArrayList<Conversation> chapterArrayList){
            this.delegate.onSuccess(chapterArrayList);
        }

        @Override
        public void onError(ApiErrorTypes.ApiError errorType){
            this.delegate.onError(errorType);
        }

    }
