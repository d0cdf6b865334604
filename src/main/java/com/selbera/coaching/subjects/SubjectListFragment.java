/*
 * Shows a course's subjects in a vertical RecyclerView and passes a tapped subject to the host
 * activity. The course arrives as the "course" argument set by newInstance. onCreate builds a
 * presenter around that course, and onActivityCreated asks the presenter to load, which calls back
 * onSubjectsLoaded to install the adapter. A tap travels from the adapter to
 * SubjectSelectForwarder, then to presenter.openSubject, then to the host listener captured in
 * onAttach.
 */
package com.selbera.coaching.subjects;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.selbera.coaching.AppInfo;
import com.selbera.coaching.R;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.MenuActionHandler;
import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.Subject;

import java.util.ArrayList;

public class SubjectListFragment extends Fragment implements SubjectListView {

	/**
	 * The host activity, cast in onAttach; SubjectSelectForwarder reads it each time a subject is
	 * tapped.
	 */
	SubjectSelectListener listener;
	SubjectListPresenter presenter;
	private Course course;
	private RecyclerView recyclerView;
	private SubjectAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is built only when the "course" argument is present, so onActivityCreated
		// needs the fragment to have been made by newInstance.
		if(getArguments() != null) {
			if(getArguments().containsKey("course")) {
				course = getArguments().getParcelable("course");
				presenter = new SubjectListPresenter(course, this);
			}
		}
		setHasOptionsMenu(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so recyclerView already exists when the presenter calls back
		// onSubjectsLoaded.
		presenter.loadSubjects();
		AppInfo.trackModuleEvent(getActivity(), "FrSubjects-"+course.getId());
	}
	public static SubjectListFragment newInstance(Course course) {
		Bundle b = new Bundle();
		
		b.putParcelable("course", course);
		SubjectListFragment fragment = new SubjectListFragment();
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		MenuActionHandler.handleMenuItem(item, getActivity(), null);
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host context must implement SubjectSelectListener; any other context throws
		// ClassCastException here.
		this.listener = (SubjectSelectListener) context;
	}
	
	public interface SubjectSelectListener {
		void onSubjectSelected(Subject subject);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_fr_subjects, container, false);
		recyclerView = (RecyclerView) rootView.findViewById(CoachingViewIds.rvSubjects);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		return rootView;
	}

	@Override
	public void onShow() {
		
	}
	@Override
	public void onHide() {
		
	}

	@Override
	public void onSubjectsLoaded(ArrayList<Subject> subjects) {
		// Lists the course's own subjects, which is the same list the presenter passes in as the
		// argument.
		adapter = new SubjectAdapter(getActivity(), course.getSubjects());
		adapter.setListener(new SubjectSelectForwarder(this));
		recyclerView.setAdapter(adapter);
	}
	
}
