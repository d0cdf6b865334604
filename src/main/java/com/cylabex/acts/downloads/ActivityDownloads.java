/*
 * Hosts the downloads screen. It sets up a toolbar with an up arrow and a title, and puts a
 * DownloadsFragment in the container. When ActUtils says banner ads should show, it reveals and
 * loads the banner with an AdEventListener attached. The toolbar's home button is routed to the
 * back action.
 */
package com.cylabex.acts.downloads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;

public class ActivityDownloads extends BaseActivity {
    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityDownloads.class);
    }

    private AppPreferences store;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        store = new AppPreferences(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(getResources().getString(R.string.nav_downloads));

        // After a configuration change the fragment manager has already restored the fragment into
        // the container, so a new one is added only when the container is empty; otherwise two
        // copies would stack.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment == null) {
            addFragment(R.id.container, DownloadsFragment.newInstance());
        }

        if (ActUtils.shouldShowBannerAd(store)) {
            AdView mAdView = (AdView) findViewById(R.id.adView);
            mAdView.setVisibility(View.VISIBLE);

            ActUtils.loadAdRequest(mAdView);
            mAdView.setAdListener(new AdEventListener(this));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow acts like the back button; super is still called, so the return value
        // follows the base class.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
