/*
 * Per-row click handler that reports its product to the adapter's product click listener.
 */
package com.cylabex.acts.products;

import android.view.View;

class AdapterClickListener implements View.OnClickListener {
    final InAppProductsAdapter adapter;
    final Product product;

    AdapterClickListener(InAppProductsAdapter adapter, Product product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        // The listener is read when the click happens, not when the row is bound.
        this.adapter.clickListener.onProductClick(this.product);
    }
}
