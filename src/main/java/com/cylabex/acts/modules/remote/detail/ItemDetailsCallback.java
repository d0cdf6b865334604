/*
 * Marker that only keeps a reference back to the details presenter and adds no methods.
 */
package com.cylabex.acts.modules.remote.detail;

import com.cylabex.acts.Marker;

class ItemDetailsCallback implements Marker {
    final DetailsPresenterImpl presenter;

    ItemDetailsCallback(DetailsPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }
}
