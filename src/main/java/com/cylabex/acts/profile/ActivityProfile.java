/*
 * Hosts the member profile screen. newIntent packs the member id into an extra, and onCreate reads
 * it back and adds a ProfileFragment for that member to the container. It also sets up the toolbar
 * with an up arrow. The fragment then replaces the "Loading profile .." title through showTitle.
 */
package com.cylabex.acts.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;

/**
 * The Members Profile Class.
 */

public class ActivityProfile extends BaseActivity
        implements ProfileFragment.ProfileTitleListener {

    /**
     * The "member_id" key must match the one read in onCreate, where a missing extra falls back to
     * 0.
     */
    public static Intent newIntent(long memberId, Context context) {
        Intent actProfile = new Intent(context, ActivityProfile.class);
        actProfile.putExtra("member_id", memberId);
        return actProfile;
    }

    private Toolbar toolbar;

    /**
     * Depends on toolbar having been set in onCreate, so it can only be called after that point.
     */
    @Override
    public void showTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above is what makes getSupportActionBar return this toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        showTitle("Loading profile ..");
        long memberId = getIntent().getLongExtra("member_id", 0l);
        // After recreation the fragment manager restores the earlier fragment, so this check stops
        // a second copy being stacked in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            addFragment(R.id.container, ProfileFragment.newInstance(memberId));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow acts as the back button, and the event still goes on to the superclass.
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
