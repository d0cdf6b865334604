/*
 * Opens a popup menu anchored to the clicked view, inflated from the common_overflow menu
 * resource. Item selections go to an OverflowBookmarkMenuListener built from this listener, which
 * gives it the adapter, the row holder and the post.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.PostData;

/** Builds and displays the overflow Popup menu.*/
class ActOverflowClickListener implements View.OnClickListener {
final FeedAdapter owner;
final FeedAdapter.ListRowViewHolder holder;
final PostData act;

ActOverflowClickListener(FeedAdapter owner, FeedAdapter.ListRowViewHolder holder, PostData act) {
    this.owner = owner;
    this.holder = holder;
    this.act = act;
}

@Override
public void onClick(View v) {
    PopupMenu popupMenu = new PopupMenu(owner.context, v);
    popupMenu.getMenuInflater().inflate(R.menu.common_overflow, popupMenu.getMenu());
    holder.overflowButton.setVisibility(View.VISIBLE);
    // A span count of exactly 2 shows only the remove-bookmark item; any other value, such as 1 or
    // 3, shows only the bookmark item.
    if(owner.spanCount==2) {
        popupMenu.getMenu().findItem(R.id.overflow_bookmark).setVisible(false);
        popupMenu.getMenu().findItem(R.id.overflow_remove_bookmark).setVisible(true);
    }
    else {
        popupMenu.getMenu().findItem(R.id.overflow_bookmark).setVisible(true);
        popupMenu.getMenu().findItem(R.id.overflow_remove_bookmark).setVisible(false);
    }
    popupMenu.setOnMenuItemClickListener(new OverflowBookmarkMenuListener(this));
    popupMenu.show();
}
}
