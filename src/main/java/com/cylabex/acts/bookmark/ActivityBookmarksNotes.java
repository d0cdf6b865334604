package com.cylabex.acts.bookmark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.sections.SectionListFragment;

/**
 * Hosts the section list filtered to bookmarks. Selecting a section opens it in the paged reader.
 */
public class ActivityBookmarksNotes extends BaseActivity implements SectionListFragment.SectionCallback {
    private Toolbar toolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityBookmarksNotes.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_notes);
        toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setToolbarTitle("Bookmarks");

        // After a restore, the fragment manager has already recreated the list. Adding it again
        // would stack two lists in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.frBookmarks) == null) {
            addFragment(R.id.frBookmarks, SectionListFragment.newInstanceWithFilter("bookmarks"));
        }
    }

    @Override
    public void onSectionSelected(Section section, Bundle sectionBundle) {
        navigator.openSectionDetailsWithVP(this, section, sectionBundle);
    }

    /**
     * The list fragment calls this through SectionCallback to retitle the toolbar.
     */
    @Override
    public void setToolbarTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as Back. The event still goes to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
