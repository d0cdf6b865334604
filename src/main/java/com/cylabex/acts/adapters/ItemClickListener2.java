package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.AdItem;

class ItemClickListener2 implements View.OnClickListener {
    final FeedAdapter adapter;
    final AdItem item;

    ItemClickListener2(FeedAdapter adapter, AdItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            adapter.listener.onAdClick(item);
        } catch (Exception e) {
            b.b.a.a_2.a(e);
        }
    }
}
