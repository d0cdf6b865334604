/*
 * View contract: the loading callbacks plus delivery of the subject list from the presenter.
 */
package com.selbera.coaching.subjects;

import com.selbera.coaching.LoadingCallback;
import com.selbera.coaching.model.Subject;

import java.util.ArrayList;

public interface SubjectListView extends LoadingCallback{
	void onSubjectsLoaded(ArrayList<Subject> subjects);
}
