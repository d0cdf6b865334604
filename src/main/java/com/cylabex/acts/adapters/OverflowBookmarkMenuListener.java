/*
 * Routes a PopupMenu choice to the listener of the adapter behind the owning
 * ActOverflowClickListener, for the two bookmark items only. Bookmark calls onItemSave and
 * remove-bookmark calls onItemRemoveBookmark, each with the holder's act. Other ids do nothing,
 * and the method returns false in every case.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.cylabex.accountingstandards.R;

/** Dispatches the bookmark-related option selected from the PopupMenu.*/
class OverflowBookmarkMenuListener implements PopupMenu.OnMenuItemClickListener {
final ActOverflowClickListener holder;

OverflowBookmarkMenuListener(ActOverflowClickListener holder) {
    this.holder = holder;
}

@Override
public boolean onMenuItemClick(MenuItem menuItem) {
    if(menuItem.getItemId()==R.id.overflow_bookmark) {
        holder.owner.listener.onItemSave(holder.act);
    }
    else if(menuItem.getItemId() == R.id.overflow_remove_bookmark){
        holder.owner.listener.onItemRemoveBookmark(holder.act);
    }
    return false;
}
}
