/*
 * Wrapper for JSON-list callbacks that hands each loaded list of act items to its delegate. The
 * stored repository is untouched by this method.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.data.ActItem;

import java.util.ArrayList;

class JournalListWrapper implements DataCallbacks.JsonListCallback{

        final DataManager repository;
        final DataCallbacks.JsonListCallback delegate;

        JournalListWrapper(DataManager repository, DataCallbacks.JsonListCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onItemsLoaded(ArrayList<ActItem> chapterArrayList){
            this.delegate.onItemsLoaded(chapterArrayList);
        }

    }
