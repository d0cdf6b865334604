/*
 * Wraps an item callback so that a successful section list is first handed to the repository's
 * local source for saving, using an ActListCallback built from this wrapper and the list. Errors
 * skip saving and go straight to the delegate.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.Section;

import java.util.ArrayList;

class ActSaveWrapper implements DataCallbacks.ItemCallback{

        final DataCallbacks.ItemCallback delegate;
        final DataManager repository;

        ActSaveWrapper(DataManager repository, DataCallbacks.ItemCallback delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onResponse(ArrayList<Section> actList){
           // The delegate gets no success call here; ActListCallback receives this wrapper, and
           // the delegate can be reached through it.
           this.repository.localSource.saveSections(actList, new ActListCallback(this, actList));
        }
        @Override
        public void onError(ApiErrorTypes.ApiError errorType){
            // errors are forwarded to the delegate
            this.delegate.onError(errorType);
        }
    }
