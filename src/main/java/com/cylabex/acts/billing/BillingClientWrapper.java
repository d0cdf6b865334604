/*
 * Wraps the Play Billing client for one activity, and the constructor connects at once. When setup
 * reports OK, it tells the Listener and queries subscription purchases, then deliverPurchases
 * passes the result to whichever callback type was given. A completed purchase starts a fresh
 * query. destroy ends the connection.
 */
package com.cylabex.acts.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class BillingClientWrapper implements PurchasesUpdatedListener, BillingClientStateListener {

    public static final int BILLING_MANAGER_NOT_INITIALIZED = -1;

    private final Activity activity;
    private PurchaseCallback purchaseCallback;
    private Listener listener;
    private BillingClient billingClient;
    /**
     * Holds -1 until setup finishes and again after a disconnect; otherwise it holds the last
     * setup response code, which getState returns.
     */
    private int state = BILLING_MANAGER_NOT_INITIALIZED;

    public interface PurchaseCallback {
        void onPurchasesUpdated(List<Purchase> purchases);

        void onPurchasesEmpty();
    }

    public interface Listener {
        void onSetupFinished();

        void onPurchases(List<Purchase> purchases);
    }

    /**
     * Each constructor sets only one of purchaseCallback and listener, so the null checks below
     * decide who hears the results.
     */
    public BillingClientWrapper(Activity activity, String base64Key, PurchaseCallback purchaseCallback) {
        this.activity = activity;
        this.purchaseCallback = purchaseCallback;
        startConnection();
    }

    public BillingClientWrapper(Activity activity, String base64Key, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        startConnection();
    }

    private void startConnection() {
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(int responseCode) {
        Log.d("BillingClientWrapper", "onBillingSetupFinished: " + responseCode);
        // The code is stored even when setup fails, so getState then returns that failure code
        // rather than -1.
        state = responseCode;
        if (responseCode == BillingClient.BillingResponse.OK) {
            if (listener != null) {
                listener.onSetupFinished();
            }
            queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        state = BILLING_MANAGER_NOT_INITIALIZED;
    }

    private void queryPurchases() {
        // Only subscriptions are queried. If the query fails, a PurchaseCallback hears
        // onPurchasesEmpty while a Listener hears nothing.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if (result.getResponseCode() == BillingClient.BillingResponse.OK) {
            deliverPurchases(result.getPurchasesList());
        } else if (purchaseCallback != null) {
            purchaseCallback.onPurchasesEmpty();
        }
    }

    private void deliverPurchases(List<Purchase> purchases) {
        if (listener != null) {
            listener.onPurchases(purchases);
        }
        if (purchaseCallback != null) {
            // A null list reaches a PurchaseCallback as onPurchasesEmpty, but a Listener receives
            // the null list as it is.
            if (purchases == null) {
                purchaseCallback.onPurchasesEmpty();
            } else {
                purchaseCallback.onPurchasesUpdated(purchases);
            }
        }
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            // The passed list is ignored and subscriptions are queried again, so the callbacks get
            // the full owned set. Non-OK codes, such as a cancelled purchase, produce no callback.
            queryPurchases();
        }
    }

    public int getState() {
        return state;
    }

    public void launchPurchaseFlow(String skuId, String billingType) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(skuId)
                .setType(billingType)
                .build();
        // Needs a live client; destroy sets the field to null, so this must not be called after
        // it.
        billingClient.launchBillingFlow(activity, params);
    }

    public void destroy() {
        // The connection is ended and cleared only when the client is ready; otherwise the client
        // is left as it is.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
}
