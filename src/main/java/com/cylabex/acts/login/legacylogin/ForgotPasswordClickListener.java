/*
 * Click listener that opens the forgot-password web page in an outside app, started through the
 * held login fragment.
 */
package com.cylabex.acts.login.legacylogin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener {
    final LegacyLoginFragment fragment;

    ForgotPasswordClickListener(LegacyLoginFragment legacyLoginFragment) {
        this.fragment = legacyLoginFragment;
    }

    @Override
    public void onClick(View view) {
        // ACTION_VIEW with a page address lets the system pick an app, such as a browser, to open
        // it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.member-portal.example/forgot_password.asp"));
        this.fragment.startActivity(intent);
    }
}
