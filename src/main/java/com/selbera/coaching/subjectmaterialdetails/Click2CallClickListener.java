/*
 * Handles a tap on the click-to-call option row by asking the fragment to show that option's
 * explanation snackbar.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.view.View;

class Click2CallClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    Click2CallClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showOptionInfo("click2call");
    }
}
