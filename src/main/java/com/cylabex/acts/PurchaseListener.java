/*
 * Receives billing purchase updates and records on the activity's helper whether any purchase
 * exists, which drives the ad-removal flag.
 */
package com.cylabex.acts;

import com.android.billingclient.api.Purchase;
import com.cylabex.acts.billing.BillingClientWrapper;

import java.util.List;

class PurchaseListener implements BillingClientWrapper.PurchaseCallback {
    final MainActivity activity;
    PurchaseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
        boolean hasPurchases = false;
        // An empty list sets the flag to false; one or more purchases set it to true.
        if (purchases.size() > 0) {
            hasPurchases = true;
        }
        this.activity.helper.setPayedToRemoveAd(hasPurchases);
    }

    /**
     * Does nothing, so the flag keeps whatever value it last had.
     */
    @Override
    public void onPurchasesEmpty() {
    }
}
