/*
 * Hosts one fragment container that shows either a chapter list or a section list, chosen by the
 * saved initial-tab preference. Taps in either list go onward through the inherited navigator. The
 * toolbar set up in onCreate is kept in a field, and setToolbarTitle depends on it, so titles can
 * only be set after onCreate has run.
 */
package com.cylabex.acts.igst;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.Chapters.ChaptersFragment;
import com.cylabex.acts.data.Chapter;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.sections.SectionListFragment;

public class ActivityIGST extends BaseActivity implements SectionListFragment.SectionCallback,  ChaptersFragment.OnChapterSelectedListener {
    private Toolbar toolbar;

    @Override
    public void onSectionSelected(Section section, Bundle arguments) {
        navigator.openSectionDetailsWithVP(this, section, arguments);
    }

    @Override
    public void setToolbarTitle(String title) {
        // toolbar is still null before onCreate assigns it, so calling this earlier throws a
        // NullPointerException.
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_igst);

        toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        AppPreferences session = new AppPreferences(this);
        // After a configuration change the fragment manager restores the earlier fragment, so a
        // new one is added only on first creation; otherwise a second fragment would stack in
        // frIGST.
        if (getSupportFragmentManager().findFragmentById(R.id.frIGST) == null) {

            // version 2 lists chapters, otherwise sections
            if(session.getDefaultInitialTabFragment() == 2) {
                addFragment(R.id.frIGST, ChaptersFragment.newInstance(110));
                setToolbarTitle(getResources().getString(R.string.title_activity_igst));
            } else {
                addFragment(R.id.frIGST, SectionListFragment.newInstanceForSection(110));
                setToolbarTitle(getResources().getString(R.string.title_activity_igst));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow behaves like Back, and the event is still passed to super afterwards
            // rather than returning true here.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onChapterSelected(Chapter chapter) {
        // Opens the chapter's sections with the same 110 value that onCreate passes to both
        // fragments, and no extra arguments.
        navigator.openSections(this, chapter, 110, null);
    }
}
