/*
 * Adapter for media-list callbacks that forwards each list of post data, or each API error,
 * unchanged, to the delegate.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.PostData;

import java.util.ArrayList;

class MessageListWrapper implements DataCallbacks.MediaListCallback{

        final DataCallbacks.MediaListCallback delegate;
        final DataManager repository;

        MessageListWrapper(DataManager repository, DataCallbacks.MediaListCallback delegate){
            // Fields are assigned delegate first, then repository. The order has no effect,
            // because neither assignment reads the other field.
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onResponse(ArrayList<PostData> mediaList){
            this.delegate.onResponse(mediaList);
        }

        @Override
        public void onError(ApiErrorTypes.ApiError error){
            this.delegate.onError(error);
        }


    }
