/*
 * Handles the legacy login button. It checks that both fields are filled, builds the request map
 * and passes it to the fragment's login.
 */
package com.cylabex.acts.login.legacylogin;

import android.support.design.widget.Snackbar;
import android.view.View;

import io.fabric.sdk.android.services.common.CommonUtils;

import java.util.HashMap;

class LoginClickListener implements View.OnClickListener {
    final LegacyLoginFragment fragment;

    LoginClickListener(LegacyLoginFragment legacyLoginFragment) {
        this.fragment = legacyLoginFragment;
    }

    @Override
    public void onClick(View view) {
        String textEmail = fragment.emailField.getText().toString();
        String textPassword = fragment.passwordField.getText().toString();
        // Only empty text is rejected; whitespace-only input is sent as typed.
        if (textEmail.isEmpty() || textPassword.isEmpty()) {
            Snackbar.make(fragment.getView(), "Please enter both email and password",
                    Snackbar.LENGTH_LONG).show();
            return;
        }
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("username", textEmail);
        // The password is sent as its SHA-1 hash, not as entered.
        data.put("password", CommonUtils.sha1(textPassword));
        data.put("regid", String.valueOf(this.fragment.session.getGcmRegId()));
        this.fragment.login(data);
    }
}
