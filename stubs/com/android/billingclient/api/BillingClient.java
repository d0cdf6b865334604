// Stand-in for Play Billing 1.x's com.android.billingclient.api.BillingClient: setup succeeds, the user owns nothing,
// and a purchase flow never completes (USER_CANCELED). Only a test's own call to setTestPurchases gives purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    private static List<Purchase> testPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Test hook: the purchases queryPurchases reports from now on. */
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases = new ArrayList<>(purchases);
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored; this client never binds to Google Play.
        return new Builder();
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                stateListener.onBillingSetupFinished(BillingResponse.OK);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
        }
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(testPurchases));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            }
        });
        return BillingResponse.USER_CANCELED;
    }

    public @interface BillingResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static final class Builder {

        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds even with no listener, unlike Play Billing, whose build() then throws
         * IllegalArgumentException; here launchBillingFlow's posted callback would meet a null
         * listener.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
