/*
 * Forwards each click to the held profile activity's submitProfile, which does all the submission
 * work.
 */
package com.cylabex.acts.login;

import android.view.View;

class ContinueClickListener implements View.OnClickListener {
    final ActivityUpdateProfileInfo activity;

    ContinueClickListener(ActivityUpdateProfileInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitProfile();
    }
}
