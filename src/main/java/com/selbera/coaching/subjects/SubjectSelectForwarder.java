/*
 * Adapter item listener that sends a selected subject through the owner fragment's presenter to
 * the fragment's host listener, reading both when the tap happens.
 */
package com.selbera.coaching.subjects;

import com.selbera.coaching.model.Subject;

class SubjectSelectForwarder implements SubjectAdapter.SubjectItemListener {
	final SubjectListFragment owner;
	SubjectSelectForwarder(SubjectListFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onSubjectSelected(Subject subject) {
		owner.presenter.openSubject(owner.listener, subject);
	}
	
}
