/*
 * Starts a paid-plans fetch with the given request parameters after switching the view to its
 * loading state. ProductsDataCallback later ends that state and fills the view.
 */
package com.cylabex.acts.products;

import com.cylabex.acts.data.account.DataManager;

import java.util.HashMap;

public class ProductsPresenter implements ProductsMarker {
    private DataManager dataSource;
    /**
     * Package-private so ProductsDataCallback can reach the view.
     */
    ProductsView view;

    public ProductsPresenter(FrInAppProducts view, DataManager dataSource) {
        this.view = view;
        this.dataSource = dataSource;
    }

    public void loadProducts(HashMap<String, String> params) {
        this.view.setLoading(true);
        this.dataSource.fetchPaidPlans(params, new ProductsDataCallback(this));
    }
}
