/*
 * Hosts a NotificationsFragment under the title "Notification History". The toolbar gets an up
 * arrow that acts as Back, and a banner ad is shown when preferences allow it.
 */
package com.cylabex.acts.notifications;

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

public class ActivityNotificationsLocal extends BaseActivity {

    private Toolbar toolbar;
    private AppPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_local);
        prefs = new AppPreferences(this);
        toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setToolbarTitle("Notification History");
        // Checking the container first keeps a fragment restored after a configuration change from
        // being added a second time.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            addFragment(R.id.container, NotificationsFragment.newInstance());
        }

        // The ad view stays hidden unless the preferences allow banner ads, and only then is a
        // request loaded.
        if (ActUtils.shouldShowBannerAd(prefs)) {
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);
            ActUtils.loadAdRequest(adView);
            adView.setAdListener(new NotificationsAdListener(this));
        }
    }

    /**
     * Needs the toolbar assigned in onCreate and a TextView with id tvTitle in its layout.
     */
    private void setToolbarTitle(String title) {
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(title);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is handled as Back, but the call still goes on to the superclass.
        if(item.getItemId()==android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a plain intent with no extras or flags, so a new instance is created on each launch
     * unless the manifest says otherwise.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityNotificationsLocal.class);
    }
}
