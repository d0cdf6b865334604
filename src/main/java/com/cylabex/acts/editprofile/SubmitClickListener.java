/*
 * Forwards clicks on its view to the fragment's submitProfile, so the submit steps stay in the
 * fragment.
 */
package com.cylabex.acts.editprofile;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final EditProfileFragment fragment;

    SubmitClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.submitProfile();
    }
}
