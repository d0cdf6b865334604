/*
 * Click handler for a section row's bookmark area. It flips the section's bookmarked flag, swaps
 * the star icon to match, and then reports the new state to the sections adapter's listener.
 */
package com.cylabex.acts.adapters;

import android.view.View;
import android.widget.ImageView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.data.Section;

/** Toggles the bookmark state of a section and notifies the listener.*/
class BookmarkToggleListener implements View.OnClickListener{
final SectionsAdapter owner;
final SectionsAdapter.SectionViewHolder holder;
final Section section;

BookmarkToggleListener(SectionsAdapter owner, SectionsAdapter.SectionViewHolder holder, Section section) {
    this.owner = owner;
    this.holder = holder;
    this.section = section;
}

@Override
public void onClick(View v) {
    //noinspection ConstantConditions
    ImageView bookmarkIcon = ((ImageView) holder.bookmarkLayout.findViewById(R.id.img_bookmark));
    // The flag changes before the listener is called, so the listener sees the new state. For
    // example, a bookmarked section becomes unbookmarked, shows the gray border star and triggers
    // onBookmarkRemoved.
    if (section.isBookmarked()) {
        section.setBookmarked(false);
        bookmarkIcon.setImageResource(R.drawable.ic_star_border_gray_24dp);
        owner.listener.onBookmarkRemoved(section);
    } else {
        section.setBookmarked(true);
        bookmarkIcon.setImageResource(R.drawable.ic_star_yellow_24dp);
        owner.listener.onBookmarkAdded(section);
    }
}
}
