/*
 * Wrapper for single-item callbacks that hands each loaded section, unchanged, to its delegate.
 */
package com.cylabex.acts.data.account;

import com.cylabex.acts.data.Section;

class SingleItemWrapper implements DataCallbacks.ItemCallbackOnly{

        final DataCallbacks.ItemCallbackOnly delegate;
        final DataManager repository;

        SingleItemWrapper(DataManager repository, DataCallbacks.ItemCallbackOnly delegate){
            this.delegate = delegate;
            this.repository = repository;
        }

        @Override
        public void onSectionLoaded(Section article){

            delegate.onSectionLoaded(article);
        }

    }
