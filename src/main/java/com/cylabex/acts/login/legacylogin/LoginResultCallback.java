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
        if (this.fragment.U()) {
            this.fragment.showLoading(false);
            Snackbar.a(this.fragment.s().findViewById(android.R.id.content), str,
                    Snackbar.LENGTH_LONG).m();
        }
    }

    @Override
    public void onLoginSuccess(String str) {
        if (this.fragment.s() != null) {
            this.fragment.showLoading(false);
            String[] split = str.split("#", -1);
            if (split[0].toLowerCase().equals("true")) {
                this.fragment.session.saveLoginSession(split);
                if (this.fragment.session.isProfileIncomplete()) {
                    LegacyLoginFragment legacyLoginFragment = this.fragment;
                    legacyLoginFragment.b(ActivityUpdateProfileInfo.createIntent(legacyLoginFragment.s()
                            , R.style.UpdateProfileInfoTheme2));
                    return;
                }
                LegacyLoginFragment legacyLoginFragment = this.fragment;
                legacyLoginFragment.b(MainActivity.createIntent(legacyLoginFragment.s()));
                return;
            }
            Snackbar.a(this.fragment.s().findViewById(android.R.id.content), split
                    [1], Snackbar.LENGTH_LONG).m();
        }
    }
}
