/*
 * Hosts the search screen. It sets up the toolbar with an up arrow, puts the search fragment in
 * the container, and passes that fragment to a presenter together with a link resolver built from
 * a fixed title and search address.
 */
package com.cylabex.acts.gstnsearch;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.data.PostData;
import com.cylabex.acts.modules.remote.detail.LinkResolver;

public class ActivityGSTN extends BaseActivity {

    private AppPreferences connectivity;
    private GstnPresenterImpl presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gstn);
        Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView tvTitle = (TextView) toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText("GSTIN Search");

        connectivity = new AppPreferences(this);
        // When the activity is recreated, the fragment manager may already hold the fragment. A
        // new one is added only when the container is empty, so no duplicate gets stacked.
        FrGSTN fragment = (FrGSTN) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = FrGSTN.newInstance();
            addFragment(R.id.container, fragment);
        }
        PostData postData = new PostData();
        postData.setTitle("GSTIN Search");
        postData.setLinks("https://services.gst.gov.in/services/searchtp");

        LinkResolver request = new LinkResolver(postData, connectivity, this);

        // A new presenter is made on every onCreate, even when the existing fragment is reused.
        presenter = new GstnPresenterImpl(fragment, request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and is handled like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
