package com.cylabex.acts.docs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.adapters.DocumentTopicAdapter;
import com.cylabex.acts.data.DocumentTopic;

import java.util.ArrayList;

public class ActivityDocuments extends BaseActivity {
    RecyclerView documentList;
    View progress;

    /**
     * The title key here is "activity_title", not the "title" used by ActivityDetails.
     */
    public static Intent newIntent(Context context, String title) {
        Intent intent = new Intent(context, ActivityDocuments.class);
        intent.putExtra("activity_title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_documents);
        Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("activity_title"));

        documentList = (RecyclerView) findViewById(R.id.rvDocuments);
        documentList.setLayoutManager(new LinearLayoutManager(this));
        progress = findViewById(R.id.progress);
        // The progress view stays visible until showDocuments or showError hides it.
        progress.setVisibility(View.VISIBLE);
        // The callback keeps this activity until the fetch answers, and the result arrives later.
        RepositoryFactory.createRepository(this).fetchGstPdf(new DocumentsLoadCallback(this));
    }

    /**
     * Called from DocumentsLoadCallback. Both outcomes hide the progress view first.
     */
    void showDocuments(ArrayList<DocumentTopic> topics) {
        progress.setVisibility(View.GONE);
        documentList.setAdapter(new DocumentTopicAdapter(topics, this));
    }

    void showError(String message) {
        progress.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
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
