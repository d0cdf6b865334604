/*
 * Hides the soft keyboard on any touch of the view it is attached to, using the window token of
 * the fragment's mobile field.
 */
package com.cylabex.acts.editprofile;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class QualificationTouchListener implements View.OnTouchListener {
    final EditProfileFragment fragment;

    QualificationTouchListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        InputMethodManager imm = (InputMethodManager) fragment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.mobileField.getWindowToken(), 0);
        // Returning false leaves the touch unconsumed, so the touched view still gets its normal
        // handling after the keyboard is hidden.
        return false;
    }
}
