/*
 * Handles a product tap: it checks the fragment's purchases for a matching SKU and starts a
 * subscription purchase unless the item is owned.
 */
package com.cylabex.acts.products;

import android.widget.Toast;

class ProductClickHandler implements InAppProductsAdapter.OnProductClickListener {
    final FrInAppProducts fragment;

    ProductClickHandler(FrInAppProducts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductClick(Product product) {
        boolean alreadyOwned = false;
        // The loop does not stop at a match; every purchase is compared, and any one match marks
        // the product owned.
        for (com.android.billingclient.api.Purchase item : this.fragment.purchases) {
            if (item.getSku().equals(product.getProductId())) {
                alreadyOwned = true;
            }
        }
        if (this.fragment.billingClient != null) {
            // Nothing happens when the wrapper is null or reports a state below zero.
            if (this.fragment.billingClient.getState() > -1) {
                if (!alreadyOwned) {
                    this.fragment.billingClient.launchPurchaseFlow(product.getProductId(), "subs");
                } else {
                    Toast.makeText(this.fragment.getActivity(), "You already own this item", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
