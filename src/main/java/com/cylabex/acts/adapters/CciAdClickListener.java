/*
 * Forwards a tap on a CciAd view to the listener held by the FeedAdapter, passing along the bound
 * CciAd item.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.CciAd;

class CciAdClickListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final CciAd item;

    CciAdClickListener(FeedAdapter adapter, CciAd item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // An exception thrown here is logged to Crashlytics instead of escaping the click. This
        // includes a NullPointerException when no listener is set.
        try {
            adapter.listener.onDataItemClick(item);
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }
}
