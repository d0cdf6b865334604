/*
 * Shows a popup from the common_overflow menu resource, anchored to the clicked view, with the
 * share item made visible. Selections go to a CommonOverflowMenuListener, which receives this
 * listener and through it the adapter and the post.
 */
package com.cylabex.acts.adapters;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.PostData;

/** Builds and displays the overflow Popup menu with the share option.*/
class CommonOverflowClickListener implements View.OnClickListener {
final FeedAdapter owner;
final PostData act;

CommonOverflowClickListener(FeedAdapter owner, PostData act) {
    this.owner = owner;
    this.act = act;
}

@Override
public void onClick(View v) {
    PopupMenu popupMenu = new PopupMenu(owner.context, v);
    popupMenu.getMenuInflater().inflate(R.menu.common_overflow, popupMenu.getMenu());
    popupMenu.getMenu().findItem(R.id.overflow_share).setVisible(true);
    popupMenu.setOnMenuItemClickListener(new CommonOverflowMenuListener(this));
    popupMenu.show();
}
}
