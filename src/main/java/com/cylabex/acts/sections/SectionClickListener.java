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
    public void onSectionClicked(Section s, View v) {
        if(s.isSod()){
            Bundle bundle = new Bundle();
            bundle.putString("item_id", "sod");
            bundle.putString("item_name", "Section of the Day");
            bundle.putString("section_id", String.valueOf(s.getId()));
            FirebaseAnalytics.getInstance(updateRunnable.fragment.s()).logEvent("SOD",bundle);
        }
        if(updateRunnable.fragment.chapter!=null) {
            s.setChapterName(updateRunnable.fragment.chapter.getChapterNo());
        }
        updateRunnable.fragment.bookmarkListener.onSectionOverflow(s, updateRunnable.fragment.anchorView,
                updateRunnable.fragment.x());
    }

    @Override
    public void onBookmarkRemoved(Section s) {
        updateRunnable.fragment.bookmarkListener.onBookmarkRemoved(s);
    }

    @Override
    public void onBookmarkAdded(Section s) {
        updateRunnable.fragment.bookmarkListener.onBookmarkAdded(s);
    }
}
