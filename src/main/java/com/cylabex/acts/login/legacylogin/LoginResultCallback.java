/*
 * Handles nativeLogin results for LegacyLoginFragment. A failure shows its message in a snackbar.
 * A success string is split on '#', with its first field acting as a true/false flag. On true, the
 * fields are saved as the session and the user is sent to profile completion or the main screen.
 * Otherwise, the second field is shown as the error.
 */
package com.cylabex.acts.login.legacylogin;

import android.support.design.widget.Snackbar;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.MainActivity;
import com.cylabex.acts.data.account.DataCallbacks;
import com.cylabex.acts.login.ActivityUpdateProfileInfo;

class LoginResultCallback implements DataCallbacks.MapStringCallback {
    final LegacyLoginFragment fragment;

    LoginResultCallback(LegacyLoginFragment legacyLoginFragment) {
        this.fragment = legacyLoginFragment;
    }

    @Override
    public void onLoginFailure(String str) {
        // A detached fragment has no activity for the views or the snackbar, so the result is
        // ignored.
        if (this.fragment.isAdded()) {
            this.fragment.showLoading(false);
            Snackbar.make(this.fragment.getActivity().findViewById(android.R.id.content), str,
                    Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void onLoginSuccess(String str) {
        if (this.fragment.getActivity() != null) {
            this.fragment.showLoading(false);
            // Limit -1 keeps trailing empty fields, so every position reaches saveLoginSession.
            // For example, "true#a##" gives ["true", "a", "", ""].
            String[] split = str.split("#", -1);
            // The flag is compared after lowercasing, so "TRUE" and "True" also count as success.
            if (split[0].toLowerCase().equals("true")) {
                this.fragment.session.saveLoginSession(split);
                // The profile check runs only after the fields have been saved.
                if (this.fragment.session.isProfileIncomplete()) {
                    LegacyLoginFragment legacyLoginFragment = this.fragment;
                    legacyLoginFragment.startActivity(ActivityUpdateProfileInfo.createIntent(legacyLoginFragment.getActivity()
                            , R.style.UpdateProfileInfoTheme2));
                    return;
                }
                LegacyLoginFragment legacyLoginFragment = this.fragment;
                legacyLoginFragment.startActivity(MainActivity.createIntent(legacyLoginFragment.getActivity()));
                return;
            }
            // A non-true response must contain a '#' so that field 1 exists. For example,
            // "false#Wrong password" shows "Wrong password".
            Snackbar.make(this.fragment.getActivity().findViewById(android.R.id.content), split
                    [1], Snackbar.LENGTH_LONG).show();
        }
    }
}
