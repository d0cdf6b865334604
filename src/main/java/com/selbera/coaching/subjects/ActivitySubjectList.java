/*
 * Shows the subjects of one course. It reads the Course passed in the launching intent, shows its
 * name as the toolbar title, and hosts a SubjectListFragment built for that course. When the
 * fragment reports a chosen subject, it opens the materials screen for that subject.
 */
package com.selbera.coaching.subjects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.selbera.coaching.BaseActivity;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.Subject;
import com.selbera.coaching.subjectmaterials.ActivitySubjectMaterials;

import com.crashlytics.android.Crashlytics;

public class ActivitySubjectList extends BaseActivity implements SubjectListFragment.SubjectSelectListener{
	private Course course;
	Toolbar toolbar;
	
	public static Intent createIntent(Context context, Course course) {
		Intent listIntent = new Intent(context, ActivitySubjectList.class);
		// The "course" key must match the one read back in onCreate.
		listIntent.putExtra("course", course);
		return listIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subject_list);
		toolbar = (Toolbar) findViewById(CoachingViewIds.appBar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		course = getIntent().getParcelableExtra("course");
		
		// A missing course or title view throws here; it is logged instead of crashing the screen.
		try {
			((TextView) toolbar.findViewById(CoachingViewIds.tvTitle)).setText(course.getName());
		} catch(NullPointerException e) {
			Crashlytics.logException(e);
		}
		
		// After a configuration change the fragment manager restores the existing fragment, so
		// adding another would stack a duplicate.
		if(getSupportFragmentManager().findFragmentById(CoachingViewIds.frSubjectList) == null) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(CoachingViewIds.frSubjectList, SubjectListFragment.newInstance(course));
			transaction.commit();
		}
	}

	@Override
	public void onSubjectSelected(Subject subject) {
		this.startActivity(ActivitySubjectMaterials.newIntent(this, subject));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The up arrow acts like back, then still defers to the superclass for the return value.
		if (id == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
