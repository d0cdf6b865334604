/*
 * Routes a tapped topic to the fragment's presenter. Depending on which data file the fragment
 * shows, it passes either a rebuilt Section or the raw ActItem.
 */
package com.cylabex.acts.modules.local;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.adapters.CommonLocalDataAdapter;
import com.cylabex.acts.data.ActItem;
import com.cylabex.acts.data.Section;

class ItemClickHandler implements CommonLocalDataAdapter.TopicSelectionListener {
    final LocalModuleFragment fragment;

    ItemClickHandler(LocalModuleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTopicClick(ActItem item) {
        // When localPath equals the old_act_file resource, the item is rewrapped: section id
        // becomes title, item title the summary, act name the description.
        if (fragment.localPath.equals(fragment.getResources().getString(R.string.old_act_file))) {
            Section section = new Section();
            section.setTitle(item.getSectionId());
            section.setSummary(item.getTitle());
            section.setDescription(item.getActName());
            fragment.presenter.openFile(section, fragment.itemListener);
        } else
            fragment.presenter.openItem(item, fragment.itemListener);
    }
}
