package com.cylabex.acts.subjects;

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
import com.cylabex.acts.adapters.SubjectAdapter;
import com.cylabex.acts.data.Subject;
import com.cylabex.acts.search.ActivitySearch;

import java.util.List;

public class ActivitySubjects extends BaseActivity implements SubjectAdapter.SubjectListener {
    RecyclerView subjectList;
    View progress;

    public static Intent newIntent(Context context) {
        return new Intent(context, ActivitySubjects.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);
        Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText("Subjects");

        subjectList = (RecyclerView) findViewById(R.id.rvSubjects);
        subjectList.setLayoutManager(new LinearLayoutManager(this));
        progress = findViewById(R.id.progress);
        // The progress view stays visible until showSubjects or showError hides it.
        progress.setVisibility(View.VISIBLE);
        // The callback holds this activity until the fetch answers.
        RepositoryFactory.createRepository(this).fetchNotesSub(new SubjectsLoadCallback(this));
    }

    /**
     * Called from SubjectsLoadCallback. Both outcomes hide the progress view first.
     */
    void showSubjects(List<Subject> subjects) {
        progress.setVisibility(View.GONE);
        SubjectAdapter adapter = new SubjectAdapter(subjects);
        // The listener is set before attaching the adapter, so the first rows bound already have
        // it.
        adapter.setListener(this);
        subjectList.setAdapter(adapter);
    }

    void showError(String message) {
        progress.setVisibility(View.GONE);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSubjectClick(Subject data) {
        // The subject's name becomes the search query. The second argument is passed as null.
        startActivity(ActivitySearch.createIntent(this, data.getSubName(), null));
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
