package com.cylabex.acts.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.ActItem;

public class ActivityDetails extends BaseActivity {

    /**
     * The item travels as a Parcelable under "data" and the title under "title". onCreate reads
     * back both keys.
     */
    public static Intent newIntent(Context context, ActItem item, String title) {
        Intent intent = new Intent(context, ActivityDetails.class);
        intent.putExtra("data", item);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));

        ActItem item = getIntent().getParcelableExtra("data");
        // Without a "data" extra, the views keep their layout text. A null act name shows as
        // empty, and otherwise it is rendered as HTML.
        if (item != null) {
            ((TextView) findViewById(R.id.tv_section_id)).setText(item.getSectionId());
            ((TextView) findViewById(R.id.tv_summary)).setText(item.getTitle());
            ((TextView) findViewById(R.id.tv_description)).setText(item.getActName() == null ? "" : Html.fromHtml(item.getActName()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as Back. The event still goes to super.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
