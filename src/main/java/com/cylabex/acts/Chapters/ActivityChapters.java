/*
 * Hosts the chapter list for one act: it reads the act id and title from its launch intent, shows
 * the title in the toolbar, adds a ChaptersFragment for that id once, and may show a banner ad.
 * The fragment reports taps back through onChapterSelected, which hands the chapter and act id to
 * the shared navigator.
 */
package com.cylabex.acts.Chapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.Chapter;

public class ActivityChapters extends BaseActivity implements ChaptersFragment.OnChapterSelectedListener {
    private Toolbar toolbar;
    private int actId;
    private String activityTitle;
    private AppPreferences adHelper;

    /**
     * Builds the launch intent, and its extra keys must match the ones onCreate reads, so change
     * both together.
     */
    public static Intent createIntent(Context context, int actId, String activityTitle){
        Intent intent = new Intent(context, ActivityChapters.class);
        intent.putExtra("act_id", actId);
        intent.putExtra("activity_title", activityTitle);
        return intent;
    }
    /**
     * Writes into the custom tvTitle view inside the toolbar, so it only works after onCreate has
     * assigned toolbar.
     */
    void setTitle(String title)
    {
        ((TextView)toolbar.findViewById(R.id.tvTitle)).setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapters);
        // With no act_id extra, actId keeps its field default 0, and -10 is only returned when the
        // extra exists but is not an int.
        if(getIntent().hasExtra("act_id")){
            actId = getIntent().getIntExtra("act_id", -10);
        }
        // A negative id, such as that -10, falls back to the app's act code, which must parse as
        // an integer or this throws NumberFormatException.
        if(actId < 0){
            actId = Integer.parseInt(ActUtils.getActCode());
        }
        toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adHelper = new AppPreferences(this);

        if(getIntent().getStringExtra("activity_title") != null){
            activityTitle = getIntent().getStringExtra("activity_title");
        }
        setTitle(activityTitle);
        // After a configuration change the fragment manager restores the fragment itself, so
        // adding one only when the container is empty avoids a second copy.
        if(getSupportFragmentManager().findFragmentById(R.id.frChapters) == null){
            addFragment(R.id.frChapters, ChaptersFragment.newInstance(actId));
        }
        if(ActUtils.shouldShowBannerAd(adHelper)){
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(mAdView);
            mAdView.setAdListener(new ChaptersAdListener(ActivityChapters.this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This callback will be called from the ChaptersFragment
     * @param chapter tapped chapter
     */
    @Override
    public void onChapterSelected(Chapter chapter) {
        navigator.openSections(ActivityChapters.this, chapter, actId, null);
    }
}
