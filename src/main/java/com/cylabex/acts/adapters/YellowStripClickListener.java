/*
 * Click handler for the feed's yellow strip. It calls ActUtils.handleDeepLink with the adapter's
 * context, the strip's link, the fixed source name "Yellow Strip Home", the AppPreferences
 * instance and the strip's label.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.data.YellowStrip;

class YellowStripClickListener implements View.OnClickListener {
    final FeedAdapter adapter;
    final YellowStrip item;

    YellowStripClickListener(FeedAdapter adapter, YellowStrip item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActUtils.handleDeepLink(adapter.context, item.getLink(),
                "Yellow Strip Home", AppPreferences.getInstance(adapter.context), item.getLabel());
    }
}
