/*
 * Click handler that reports the subject it was built with to the owning SubjectAdapter's
 * listener, reading that listener only when the click happens.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.acts.data.Subject;

/** Sends the onSubjectClick message to the listener.*/
class SubjectClickListener implements View.OnClickListener {
final SubjectAdapter owner;
final Subject subject;

SubjectClickListener(SubjectAdapter owner, Subject subject) {
    this.owner = owner;
    this.subject = subject;
}

@Override
public void onClick(View v) {
    owner.listener.onSubjectClick(subject);
}
}
