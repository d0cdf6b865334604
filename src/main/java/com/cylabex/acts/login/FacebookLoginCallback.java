/*
 * Receives the Facebook login outcome for the login activity: on success it starts an asynchronous
 * Graph request for the user's own profile, whose reply goes to a FacebookGraphCallback built
 * around this object; cancel and error are only logged.
 */
package com.cylabex.acts.login;

import android.os.Bundle;
import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.FacebookException;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    final ActivityLogin activity;

    FacebookLoginCallback(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Log.d("ActivityLoginSpecial", "onCancel: ");
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookGraphCallback(this));
        Bundle parameters = new Bundle();
        // Limits the reply to the id, name and email fields.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onError(FacebookException exception) {
        Log.d("ActivityLoginSpecial", "onError: ");
    }
}
