/*
 * Handles a tap on the pendrive option row by asking the fragment to show the "usb" pendrive
 * explanation snackbar.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.view.View;

class UsbClickListener implements View.OnClickListener {
    final SubjectMaterialDescFragment fragment;

    UsbClickListener(SubjectMaterialDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showOptionInfo("usb");
    }
}
