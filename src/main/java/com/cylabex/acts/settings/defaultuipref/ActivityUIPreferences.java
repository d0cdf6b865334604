package com.cylabex.acts.settings.defaultuipref;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.BaseActivity;

public class ActivityUIPreferences extends BaseActivity {

    AppPreferences preferences;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityUIPreferences.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ui_preferences);
        Toolbar toolbar = findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Kept in a field so the change listener can reach it through this activity.
        preferences = new AppPreferences(this);
        RadioGroup defaultTabGroup = findViewById(R.id.rg_default_tab);
        // 1 = sections list first, 2 = chapters first (NavigationDrawerHelper.setupTabs)
        defaultTabGroup.check(preferences.getDefaultInitialTabFragment() == 2 ? R.id.rb_chapters : R.id.rb_sections);
        // The listener is attached after check(), so setting the initial selection does not fire
        // it.
        defaultTabGroup.setOnCheckedChangeListener(new DefaultTabChangeListener(this));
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
