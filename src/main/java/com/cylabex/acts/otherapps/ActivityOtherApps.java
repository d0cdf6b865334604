/*
 * Hosts the other-apps screen: onCreate installs the layout's toolbar as the action bar with an up
 * arrow, writes the title into the toolbar and places an OtherAppsFragment in the container.
 */
package com.cylabex.acts.otherapps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;

public class ActivityOtherApps extends BaseActivity {

    private Toolbar toolbar;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityOtherApps.class);
    }

    private void setToolbarTitle(String title) {
        // The title goes into a custom TextView inside the toolbar, so toolbar must be assigned
        // before this runs.
        TextView tvTitle = this.toolbar.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_apps);
        toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setToolbarTitle(getResources().getString(R.string.str_other_app));

        // After recreation the fragment manager restores the earlier fragment, so adding only to
        // an empty container avoids a duplicate.
        if (getSupportFragmentManager().findFragmentById(R.id.fr_container) == null) {
            addFragment(R.id.fr_container, OtherAppsFragment.newInstance());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
