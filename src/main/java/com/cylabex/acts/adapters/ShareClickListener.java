/*
 * On click, hands the bound ActRecord to the HsnAdapter's listener through onShare.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.ActRecord;

class ShareClickListener implements View.OnClickListener {
    final HsnAdapter adapter;
    final ActRecord item;

    ShareClickListener(HsnAdapter adapter, ActRecord actRecord) {
        this.adapter = adapter;
        this.item = actRecord;
    }

    @Override
    public void onClick(View view) {
        this.adapter.listener.onShare(this.item);
    }
}
