/*
 * Restarts Facebook login by calling the login activity's facebookLogin on each click.
 */
package com.cylabex.acts.login;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ActivityLogin activity;

    RetryClickListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.facebookLogin();
    }
}
