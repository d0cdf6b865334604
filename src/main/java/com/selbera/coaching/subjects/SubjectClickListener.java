/*
 * Click handler for one subject row: a tap hands the bound subject to the listener held in the
 * given adapter's listener field.
 */
package com.selbera.coaching.subjects;

import android.view.View;

import com.selbera.coaching.model.Subject;

class SubjectClickListener implements View.OnClickListener {
	final Subject subject;
	final SubjectAdapter adapter;

	SubjectClickListener(SubjectAdapter adapter, Subject subject) {
		this.adapter = adapter;
		this.subject = subject;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onSubjectSelected(subject);
	}
	
}
