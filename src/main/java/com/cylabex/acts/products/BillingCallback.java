/*
 * Handles billing client events for the products screen. Setup completion is only logged. A
 * purchase list is stored on the fragment and updates the saved paid flag, and then the fragment
 * either shows an already-purchased message or loads products.
 */
package com.cylabex.acts.products;

import android.util.Log;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.billing.BillingClientWrapper;

import java.util.List;

class BillingCallback implements BillingClientWrapper.Listener {
    final FrInAppProducts fragment;

    BillingCallback(FrInAppProducts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSetupFinished() {
        Log.d("FrInAppProducts", "onBillingClientSetupFinished: ");
    }

    @Override
    public void onPurchases(List<com.android.billingclient.api.Purchase> purchases) {
        // Ignored while the fragment is detached or the list is null, so the paid flag keeps its
        // earlier value.
        if (this.fragment.isAdded() && purchases != null) {
            this.fragment.purchases = purchases;
            // Any purchase counts as paid; for example, a list of size 1 gives true, and an empty
            // list sets the flag to false.
            boolean isPayedUser = purchases.size() > 0;
            this.fragment.userPrefs.setPayedToRemoveAd(isPayedUser);
            if (this.fragment.userPrefs.isPayedToRemoveAd()) {
                this.fragment.showInfoBox(this.fragment.getResources().getString(R.string.in_app_product_already_purchased), null, null, true);
            } else {
                this.fragment.loadProducts();
            }
        }
    }
}
