/*
 * Adapter for linked-list callbacks that relays chat message results and API errors, unchanged, to
 * the delegate given at construction. Neither method reads the stored repository.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.inbox.chats.ChatMessage;

import java.util.LinkedList;

class LinkedListWrapper implements DataCallbacks.LinkedListCallback{

        final DataManager repository;
        final DataCallbacks.LinkedListCallback delegate;

        LinkedListWrapper(DataManager repository, DataCallbacks.LinkedListCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onSuccess(LinkedList<ChatMessage> chatList){
            this.delegate.onSuccess(chatList);
        }

        @Override
        public void onError(ApiErrorTypes.ApiError errorType){
            this.delegate.onError(errorType);
        }

    }
