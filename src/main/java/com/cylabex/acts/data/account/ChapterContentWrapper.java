/*
 * Wrapper for list-only callbacks that forwards each loaded list of apps, unchanged, to its
 * delegate.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.data.App;

import java.util.ArrayList;

class ChapterContentWrapper implements DataCallbacks.ListOnlyCallback {

        final DataManager repository;
        final DataCallbacks.ListOnlyCallback delegate;

        ChapterContentWrapper(DataManager repository, DataCallbacks.ListOnlyCallback delegate){
            this.repository = repository;
            this.delegate = delegate;
        }

        @Override
        public void onLoaded(ArrayList<App> chapterArrayList){
            this.delegate.onLoaded(chapterArrayList);
        }

    }
