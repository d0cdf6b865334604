/*
 * Hosts the in-app products screen: it binds views, installs the toolbar as action bar with an up
 * arrow, and adds an FrInAppProducts fragment to the container on first creation.
 */
package com.cylabex.acts.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;

public class ActivityInAppProducts extends BaseActivity {

    Toolbar toolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityInAppProducts.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_products);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // After recreation the container already holds the restored fragment, so one is added only
        // when it is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            addFragment(R.id.container, FrInAppProducts.newInstance());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
