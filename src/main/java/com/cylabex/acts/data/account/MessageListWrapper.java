package com.cylabex.acts.data.account;

import com.cylabex.acts.network.ApiErrorTypes;
import com.cylabex.acts.data.PostData;

import java.util.ArrayList;

class MessageListWrapper implements DataCallbacks.MediaListCallback{

        final DataCallbacks.MediaListCallback delegate;
        final DataManager repository;

        MessageListWrapper(DataManager repository, DataCallbacks.MediaListCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onSuccess(ArrayList<PostData> mediaList){
            this.delegate.onSuccess(mediaList);
        }

        @Override
        public void onResult(ApiErrorTypes.ApiError error){
            this.delegate.onResult(error);
        }


    }
