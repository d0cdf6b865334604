/*
 * Handles the login result for ActivityLogin: it hides the loader, then either opens the next
 * screen or shows a Snackbar with the server's message.
 */
package com.cylabex.acts.login;

import android.support.design.widget.Snackbar;
import android.util.Log;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.MainActivity;
import com.cylabex.acts.data.account.DataCallbacks;

class LoginResultCallback implements DataCallbacks.MapStringCallback {
    final ActivityLogin activity;

    LoginResultCallback(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message) {
        activity.showLoading(false);
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String success) {
        Log.d("ActivityLoginSpecial", "onLoginSuccess: ");
        activity.showLoading(false);
        // The limit -1 keeps trailing empty fields, so the session gets every '#'-separated field;
        // "true#..." in any letter case counts as success.
        String[] login_response = success.split("#", -1);

        if (login_response[0].toLowerCase().equals("true")) {
            activity.session.saveLoginSession(login_response);
            // An incomplete profile opens the profile form in its post-login theme instead of the
            // main screen.
            if (activity.session.isProfileIncomplete()) {
                activity.startActivity(ActivityUpdateProfileInfo.createIntent(activity, R.style.UpdateProfileInfoTheme2));
            } else {
                activity.startActivity(MainActivity.createIntent(activity));
            }

        } else {
            Snackbar.make(activity.findViewById(android.R.id.content), login_response[1], Snackbar.LENGTH_LONG).show();
        }
    }
}
