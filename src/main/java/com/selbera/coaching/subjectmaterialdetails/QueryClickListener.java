/*
 * Handles a tap on the query option row by asking the fragment to show the QnA forum explanation
 * snackbar.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.view.View;

class QueryClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    QueryClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showOptionInfo("query");
    }
}
