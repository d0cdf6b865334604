/*
 * Handles a tap on the share view by having the fragment open a share chooser for the material.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    ShareClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareMaterial();
    }
}
