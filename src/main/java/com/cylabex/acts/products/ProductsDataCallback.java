/*
 * Forwards data-layer results to the presenter's view: media links fill the banner, a product list
 * ends loading and is displayed, and an error only ends loading.
 */
package com.cylabex.acts.products;

import com.cylabex.acts.data.MediaLinks;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.List;

class ProductsDataCallback implements DataCallbacks.EntityListCallback {

    final ProductsPresenter presenter;

    ProductsDataCallback(ProductsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEntity(MediaLinks links) {
        presenter.view.showBanner(links.getAudioUrl());
        presenter.view.showBannerIcon(links.getPdfUrl());
        presenter.view.showBannerText(links.getVideoUrl());
    }

    @Override
    public void onList(List products) {
        // Both the list and error paths clear the loading state.
        presenter.view.setLoading(false);
        presenter.view.showProducts(products);
    }

    @Override
    public void onError() {
        presenter.view.setLoading(false);
    }
}
