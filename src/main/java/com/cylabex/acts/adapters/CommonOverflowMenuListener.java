/*
 * Routes a choice from a row's overflow PopupMenu to the listener of the adapter behind the owning
 * CommonOverflowClickListener, passing that listener's act. Bookmark maps to onItemSave,
 * remove-bookmark to onItemRemoveBookmark and share to onItemShare. Any other id is ignored.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.cylabex.accountingstandards.R;

/** Dispatches the option selected from the overflow PopupMenu.*/
class CommonOverflowMenuListener implements PopupMenu.OnMenuItemClickListener{
final CommonOverflowClickListener owner;

CommonOverflowMenuListener(CommonOverflowClickListener owner) {
    this.owner = owner;
}

@Override
public boolean onMenuItemClick(MenuItem menuItem) {
    if(menuItem.getItemId() == R.id.overflow_bookmark) {
        owner.owner.listener.onItemSave(owner.act);
    }
    else if(menuItem.getItemId() == R.id.overflow_remove_bookmark){
        owner.owner.listener.onItemRemoveBookmark(owner.act);
    }
    else if(menuItem.getItemId() == R.id.overflow_share){
        owner.owner.listener.onItemShare(owner.act);
    }
    // Returns false for every item, so the click is reported as not consumed.
    return false;
}
}
