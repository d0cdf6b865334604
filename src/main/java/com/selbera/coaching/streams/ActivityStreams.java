/*
 * Runs the streams screen. It sets up a toolbar with up navigation and a fixed title, reads a
 * member id and qualification from the launching intent, and puts a StreamsFragment built from
 * them into the container. The activity also acts as that fragment's selection listener, and the
 * fragment casts its host to this interface when attached. A course click opens the subject list
 * for that course; a stream click does nothing.
 */
package com.selbera.coaching.streams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.selbera.coaching.BaseActivity;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.Stream;
import com.selbera.coaching.subjects.ActivitySubjectList;

public class ActivityStreams extends BaseActivity implements StreamsFragment.StreamSelectionListener {

    private Toolbar toolbar;

    /**
     * Builds the launch intent. The extra keys must match the ones onCreate reads, so callers
     * should start this screen through this method.
     */
    public static Intent createIntent(Context context, String memberId, String qualification) {
        Intent intent = new Intent(context, ActivityStreams.class);
        intent.putExtra("member_id", memberId);
        intent.putExtra("qualification", qualification);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_streams);
        toolbar = (Toolbar) findViewById(CoachingViewIds.appBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = (TextView) toolbar.findViewById(CoachingViewIds.tvTitle);
        title.setText("All Subjects");

        String memberId = getIntent().getStringExtra("member_id");
        String qualification = getIntent().getStringExtra("qualification");

        // The fragment is only added when the container is empty. After the activity is recreated,
        // such as on rotation, the fragment manager restores the existing fragment, and adding it
        // again would stack a second copy.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment streamsFr = supportFragmentManager.findFragmentById(CoachingViewIds.container);
        if (streamsFr == null) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(CoachingViewIds.container, StreamsFragment.newInstance(memberId, qualification));
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts like the back button, so it returns to whichever screen launched this
        // one rather than to a fixed parent.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stream selections arrive here but have no effect; only course selections lead to another
     * screen.
     */
    @Override
    public void onStreamClick(Stream stream) {
    }

    @Override
    public void onCourseClick(Course course) {
        startActivity(ActivitySubjectList.createIntent(this, course));
    }
}
