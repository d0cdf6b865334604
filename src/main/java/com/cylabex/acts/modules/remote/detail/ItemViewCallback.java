/*
 * Link resolver listener bound to the details presenter; it declares no methods of its own.
 */
package com.cylabex.acts.modules.remote.detail;

class ItemViewCallback implements LinkResolver.ResolverListener {
    final DetailsPresenterImpl presenter;

    ItemViewCallback(DetailsPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }
}
