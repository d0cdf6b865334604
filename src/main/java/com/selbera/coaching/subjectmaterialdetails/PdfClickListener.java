/*
 * Handles a tap on the e-book option row by asking the fragment to show the "pdf" explanation in a
 * snackbar.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.view.View;

class PdfClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    PdfClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showOptionInfo("pdf");
    }
}
