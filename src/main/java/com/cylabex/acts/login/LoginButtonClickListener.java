/*
 * On click, sends the current Firebase instance token to the server, then turns on the login
 * activity's loading state.
 */
package com.cylabex.acts.login;

import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cylabex.acts.ActUtils;

class LoginButtonClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    LoginButtonClickListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActUtils.sendFcmTokenToServer(FirebaseInstanceId.getInstance().getToken());

        activity.showLoading(true);
    }
}
