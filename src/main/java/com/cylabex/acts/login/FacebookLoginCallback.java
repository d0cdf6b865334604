package com.cylabex.acts.login;

import android.os.Bundle;
import android.util.Log;

import com.facebook.A;
import com.facebook.FacebookException;
import com.facebook.m;
import com.facebook.login.L;

class FacebookLoginCallback implements m<L> {
    final ActivityLogin activity;

    FacebookLoginCallback(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        Log.d("ActivityLoginSpecial", "onCancel: ");
    }

    @Override
    public void a(L loginResult) {
        A request = A.a(loginResult.a(), new FacebookGraphCallback(this));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.a(parameters);
        request.c();
    }

    @Override
    public void a(FacebookException exception) {
        Log.d("ActivityLoginSpecial", "onError: ");
    }
}
