/*
 * Keeps the ContentCallbacks passed to its constructor in a final field.
 */
package com.cylabex.acts.billing;

public class BillingHelper {

    private final ContentCallbacks callbacks;

    public BillingHelper(ContentCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
