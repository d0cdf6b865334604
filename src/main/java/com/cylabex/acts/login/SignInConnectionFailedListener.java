/*
 * When the Google API client fails to connect, shows a long toast on the login activity; the
 * connection result itself is not examined.
 */
package com.cylabex.acts.login;

import android.widget.Toast;

class SignInConnectionFailedListener implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    final ActivityLogin activity;

    SignInConnectionFailedListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        Toast.makeText(activity, "Sing in error", Toast.LENGTH_LONG).show();
    }
}
