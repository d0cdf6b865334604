/*
 * Holds one course and its view; loading pushes the course's subjects straight to the view, and
 * opening a subject forwards it to the listener supplied by the caller. With a null view,
 * loadSubjects does nothing.
 */
package com.selbera.coaching.subjects;

import com.selbera.coaching.model.Course;
import com.selbera.coaching.model.Subject;

public class SubjectListPresenter implements SubjectListPresenterBase {
	private Course course;
	private SubjectListView view;

	public SubjectListPresenter(Course course, SubjectListView view) {
		this.course = course;
		this.view = view;
	}

	public void loadSubjects() {
		if(view!=null){
			view.onHide();
			view.onShow();
			view.onSubjectsLoaded(course.getSubjects());
		}
	}

	public void openSubject(SubjectListFragment.SubjectSelectListener listener, Subject subject) {
		listener.onSubjectSelected(subject);
	}
	
}
