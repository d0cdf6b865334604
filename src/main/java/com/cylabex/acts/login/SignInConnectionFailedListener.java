package com.cylabex.acts.login;

import android.widget.Toast;

class SignInConnectionFailedListener implements com.google.android.gms.common.api.d_2.c_2 {
    final ActivityLogin activity;

    SignInConnectionFailedListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.common.b_2 connectionResult) {
        Toast.makeText(activity, "Sing in error", Toast.LENGTH_LONG).show();
    }
}
