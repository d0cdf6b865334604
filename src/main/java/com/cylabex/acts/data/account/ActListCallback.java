/*
 * Completion callback for an act-list save. When its string result arrives, it refreshes the
 * repository's listeners and then hands the list it was built with to the chapter wrapper's
 * delegate.
 */
package com.cylabex.acts.data.account;

import java.util.ArrayList;

class ActListCallback implements DataCallbacks.StringOnlyCallback{

            final ActSaveWrapper chapterWrapper;
            final ArrayList actList;

            ActListCallback(ActSaveWrapper chapterWrapper, ArrayList actList){
                this.chapterWrapper = chapterWrapper;
                this.actList = actList;
            }

            @Override
            public void onResult(String error){
                chapterWrapper.repository.notifyListeners();
                chapterWrapper.delegate.onResponse(actList);
            }
        }
