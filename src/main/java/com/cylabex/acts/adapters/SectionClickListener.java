/*
 * Click handler that hands its section and the clicked view to the sections adapter's listener
 * through onSectionOverflow.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.Section;

/** Sends the overflow action message to listeners.*/
class SectionClickListener implements View.OnClickListener{
final SectionsAdapter owner;
final Section section;

SectionClickListener(SectionsAdapter owner, Section section) {
    this.owner = owner;
    this.section = section;
}

@Override
public void onClick(View v) {
    owner.listener.onSectionOverflow(section, v);
}

}
