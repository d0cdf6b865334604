/*
 * Click handler for a related-content row that passes the item at its fixed position in
 * adapter.items to adapter.listener.onItemClick.
 */
package com.cylabex.acts.adapters;

import android.view.View;

class ListItemClickListener implements View.OnClickListener {
    final RelatedContentAdapter adapter;
    final int position;

    ListItemClickListener(RelatedContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.items.get(position));
    }
}
