/*
 * Handles taps and bookmark changes on rows of the sections list and forwards them to the
 * fragment's presenter. The fragment is reached through the update runnable that installed this
 * listener.
 */
package com.cylabex.acts.sections;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.cylabex.acts.adapters.SectionsAdapter;
import com.cylabex.acts.data.Section;

class SectionClickListener implements SectionsAdapter.SectionListener {
    final SectionsUpdateRunnable updateRunnable;

    SectionClickListener(SectionsUpdateRunnable sectionsUpdateRunnable) {
        this.updateRunnable = sectionsUpdateRunnable;
    }

    @Override
    public void onSectionOverflow(Section s, View v) {
        if(s.isSod()){
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "sod");
            bundle.putString("item_name", "Section of the Day");
            bundle.putString("section_id", String.valueOf(s.getId()));
            FirebaseAnalytics.getInstance(updateRunnable.fragment.getActivity()).logEvent("SOD",bundle);
        }
        // When the fragment has a chapter, the section is given that chapter's number through
        // setChapterName before being passed to the presenter.
        if(updateRunnable.fragment.chapter!=null) {
            s.setChapterName(updateRunnable.fragment.chapter.getChapterNo());
        }
        updateRunnable.fragment.sectionsPresenter.selectSection(s, updateRunnable.fragment.callback,
                updateRunnable.fragment.getArguments());
    }

    @Override
    public void onBookmarkRemoved(Section s) {
        updateRunnable.fragment.sectionsPresenter.removeSection(s);
    }

    @Override
    public void onBookmarkAdded(Section s) {
        updateRunnable.fragment.sectionsPresenter.addSection(s);
    }
}
