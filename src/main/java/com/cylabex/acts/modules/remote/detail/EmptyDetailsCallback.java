/*
 * Marker object that only keeps a reference to the details presenter and defines no behaviour.
 */
package com.cylabex.acts.modules.remote.detail;

import com.cylabex.acts.Marker;

class EmptyDetailsCallback implements Marker {
    final DetailsPresenterImpl presenter;

    EmptyDetailsCallback(DetailsPresenterImpl presenterImpl) {
        this.presenter = presenterImpl;
    }
}
