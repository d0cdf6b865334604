/*
 * Wrapper for record-list callbacks that passes each loaded list of act records straight to its
 * delegate. The repository reference is stored but not used here.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.data.ActRecord;

import java.util.ArrayList;

class RecordListWrapper implements DataCallbacks.RecordListCallback {

        final DataManager repository;
        final DataCallbacks.RecordListCallback delegate;

        RecordListWrapper(DataManager repository, DataCallbacks.RecordListCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onRecordsLoaded(ArrayList<ActRecord> chapterArrayList){
            this.delegate.onRecordsLoaded(chapterArrayList);
        }

    }
