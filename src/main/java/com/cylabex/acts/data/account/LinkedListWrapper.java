package com.cylabex.acts.data.account;

import com.cylabex.acts.network.ApiErrorTypes;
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
        public void onResult(ApiErrorTypes.ApiError errorType){
            this.delegate.onResult(errorType);
        }

    }
