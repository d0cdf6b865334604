package com.cylabex.acts.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;

public class ActivitySettings extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivitySettings.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // After a restore, the recreated settings fragment is reused rather than added again.
        if (getSupportFragmentManager().findFragmentById(R.id.fr_container) == null) {
            addFragment(R.id.fr_container, SettingsFragment.newInstance());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as Back. The event still goes to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
