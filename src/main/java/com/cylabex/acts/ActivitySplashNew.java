/*
 * Forwards straight to the login screen: on creation it starts the login intent and finishes
 * itself, so back does not return here.
 */
package com.cylabex.acts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cylabex.acts.login.ActivityLogin;

public class ActivitySplashNew extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(ActivityLogin.createIntent(this));
        finish();
    }
}
