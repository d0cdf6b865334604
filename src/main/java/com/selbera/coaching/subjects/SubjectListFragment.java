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
import com.selbera.coaching.CoachingLayoutIds;
import com.selbera.coaching.CoachingViewIds;
import com.selbera.coaching.MenuActionHandler;
import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.Subject;

import java.util.ArrayList;

public class SubjectListFragment extends Fragment implements SubjectListView {

	SubjectSelectListener listener;
	SubjectListPresenter presenter;
	private Course course;
	private RecyclerView recyclerView;
	private SubjectAdapter adapter;
	
	@Override
	public void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		if(x() != null) {
			if(x().containsKey("course")) {
				course = x().getParcelable("course");
				presenter = new SubjectListPresenter(course, this);
			}
		}
		k(true);
	}

	@Override
	public void b(Bundle savedInstanceState) {
		super.b(savedInstanceState);
		presenter.loadSubjects();
		AppInfo.trackScreen(s(), "FrSubjects-"+course.getId());
	}
	public static SubjectListFragment newInstance(Course course) {
		Bundle b = new Bundle();
		
		b.putParcelable("course", course);
		SubjectListFragment fragment = new SubjectListFragment();
		fragment.m(b);
		return fragment;
	}

	@Override
	public void a(Menu menu, MenuInflater inflater) {
	}

	@Override
	public boolean b(MenuItem item) {
		MenuActionHandler.handleMenuItem(item, s(), null);
		return super.b(item);
	}

	@Override
	public void a(Context context) {
		super.a(context);
		this.listener = (SubjectSelectListener) context;
	}
	
	public interface SubjectSelectListener {
		void onSubjectSelected(Subject subject);
	}
	
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(CoachingLayoutIds.fragment_fr_subjects, container, false);
		recyclerView = (RecyclerView) rootView.findViewById(CoachingViewIds.rvSubjects);
		recyclerView.setLayoutManager(new LinearLayoutManager(s()));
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
		adapter = new SubjectAdapter(s(), course.getSubjects());
		adapter.setListener(new SubjectSelectForwarder(this));
		recyclerView.setAdapter(adapter);
	}
	
}
