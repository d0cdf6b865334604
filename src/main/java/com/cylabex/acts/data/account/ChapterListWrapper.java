/*
 * Adapter for item callbacks that relays each of three outcomes (items loaded, error, empty) to
 * the delegate built in. It stores the repository without using it.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.data.Chapter;

import java.util.ArrayList;

class ChapterListWrapper implements DataCallbacks.ItemsCallback{
        final DataCallbacks.ItemsCallback delegate;
        final DataManager repository;

        ChapterListWrapper(DataManager repository, DataCallbacks.ItemsCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onItemsLoaded(ArrayList<Chapter> chapterArrayList){
            this.delegate.onItemsLoaded(chapterArrayList);
        }
        @Override
        public void onError(){
            this.delegate.onError();
        }

        @Override
        public void onEmpty(){
            this.delegate.onEmpty();
        }

    }
