/*
 * Handles a tap on the screenshot button by having the fragment open a dialog that loads the
 * material's screenshot image.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.view.View;

class ScreenshotClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    ScreenshotClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showScreenshots();
    }
}
