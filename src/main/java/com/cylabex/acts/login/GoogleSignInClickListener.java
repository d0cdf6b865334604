/*
 * On click, builds the Google sign-in intent from the login activity's API client and starts it
 * for a result.
 */
package com.cylabex.acts.login;

import android.content.Intent;
import android.view.View;

class GoogleSignInClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    GoogleSignInClickListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(activity.googleApiClient);
        // Request code 1 marks this result for the activity.
        activity.startActivityForResult(signInIntent, 1);
    }
}
