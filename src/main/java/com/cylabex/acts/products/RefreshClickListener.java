/*
 * Click handler that restarts billing client setup with the fragment's stored key.
 */
package com.cylabex.acts.products;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final FrInAppProducts fragment;

    RefreshClickListener(FrInAppProducts fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while the key is null or empty, so setup only restarts once a key is
        // present.
        if (this.fragment.base64Key != null && !this.fragment.base64Key.equalsIgnoreCase("")) {
            this.fragment.initBillingClient(this.fragment.base64Key);
        }
    }
}
