// Stand-in for Play Billing 1.x's com.android.billingclient.api.Purchase (and Purchase.PurchasesResult): a purchase
// made of Play's purchase JSON ("productId", ...) and its signature.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {

    private final String originalJson;
    private final String signature;
    private final JSONObject parsedJson;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.parsedJson = new JSONObject(jsonPurchaseInfo);
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    public static class PurchasesResult {

        private final int responseCode;
        private final List<Purchase> purchaseList;

        PurchasesResult(int responseCode, List<Purchase> purchaseList) {
            this.responseCode = responseCode;
            this.purchaseList = purchaseList;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchaseList;
        }
    }
}
