package com.cylabex.acts.sectiondetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.Section;
import com.cylabex.acts.notes.AddNoteFragment;

/**
 * Shows one section and hosts the add-note fragment on the back stack.
 */
public class ActivitySectionDetails extends BaseActivity
        implements SectionDetailsFragment.SectionDetailsListener, AddNoteFragment.AddNoteHost {
    Toolbar toolbar;
    Section section;

    public static Intent newIntent(Context context, Section section) {
        Intent intent = new Intent(context, ActivitySectionDetails.class);
        intent.putExtra("section", section);
        return intent;
    }

    /**
     * Same intent as newIntent.
     */
    public static Intent createIntent(Context context, Section section) {
        return newIntent(context, section);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout() is package-private so that a subclass in this package can supply its own
        // layout.
        setContentView(getLayout());
        toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        section = getIntent().getParcelableExtra("section");
        // Only the title is guarded here. showContent() reads section.getNextSection(), so the
        // first creation needs the "section" extra.
        if (section != null)
            setToolbarTitle(section.getTitle());
        showContent();
    }

    int getLayout() {
        return R.layout.activity_section_details;
    }

    void showContent() {
        // On a restore the existing fragment is kept, so it is not added twice.
        if (getSupportFragmentManager().findFragmentById(R.id.frSectionDetails) == null) {
            addFragment(R.id.frSectionDetails, SectionDetailsFragment.newInstanceWithNext(section, section.getNextSection()));
        }
    }

    void setToolbarTitle(String title) {
        // A null title leaves the toolbar unchanged. Any other title is parsed as HTML.
        if (title != null)
            ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(Html.fromHtml(title));
    }

    @Override
    public void onNoteRequested() {
        // Added to the back stack so that onNoteSaved's popBackStack removes exactly this
        // fragment.
        replaceFragmentToBackStack(R.id.frAddNote, AddNoteFragment.newInstance(section));
    }

    @Override
    public void onNoteSaved() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBookmarkRemoved() {
        // The flag is stored so that the section list knows to reload after a bookmark is removed
        // here.
        new AppPreferences(this).setSectionReload(true);
    }

    @Override
    public void onSectionChanged(Section section) {
        // Kept current so that a later note request attaches to the section now on screen.
        this.section = section;
        setToolbarTitle(section.getTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
