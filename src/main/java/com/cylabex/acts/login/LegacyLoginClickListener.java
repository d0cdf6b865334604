/*
 * Opens the form-based login screen on click, using the intent that screen's createIntent factory
 * builds from the login activity.
 */
package com.cylabex.acts.login;

import android.view.View;

import com.cylabex.acts.login.legacylogin.ActivityLoginForm;

class LegacyLoginClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    LegacyLoginClickListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(ActivityLoginForm.createIntent(activity));
    }
}
