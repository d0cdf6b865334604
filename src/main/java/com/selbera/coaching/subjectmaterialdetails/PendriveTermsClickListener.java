/*
 * Handles a tap on the pendrive terms button, which shows a progress dialog and asks the presenter
 * to load the terms.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.view.View;

class PendriveTermsClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    PendriveTermsClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadPendriveTerms();
    }
}
