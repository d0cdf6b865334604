/*
 * Shows one Faculty passed in its intent: the name goes in the toolbar title, and the bio and
 * description go in two text views. The up arrow behaves like the back button.
 */
package com.selbera.coaching.faculty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.selbera.coaching.BaseActivity;
import com.selbera.coaching.R;
import com.selbera.coaching.model.Faculty;

public class ActivityFacultyDetails extends BaseActivity {

    /**
     * The Faculty travels as a Parcelable extra under "faculty", the key onCreate reads back.
     */
    public static Intent createIntent(Context context, Faculty faculty) {
        Intent intent = new Intent(context, ActivityFacultyDetails.class);
        intent.putExtra("faculty", faculty);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faculty_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.appBar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extra is required: without it, getName on the next line throws NullPointerException.
        Faculty faculty = getIntent().getParcelableExtra("faculty");
        ((TextView) toolbar.findViewById(R.id.tvTitle)).setText(faculty.getName());
        ((TextView) findViewById(R.id.tvFacultyBio)).setText(faculty.getBio());
        ((TextView) findViewById(R.id.tvFacultyDesc)).setText(faculty.getDesc());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back is handled here, yet the item is still passed to super and its result returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
