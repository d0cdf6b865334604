/*
 * Handles a tap on the physical book option row by asking the fragment to show that option's
 * explanation snackbar.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.view.View;

class PhysicalBookClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    PhysicalBookClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showOptionInfo("pbook");
    }
}
