/*
 * Click listener that opens the fragment's sign-up link in an outside app.
 */
package com.cylabex.acts.login.legacylogin;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SignUpClickListener implements View.OnClickListener {
    final LegacyLoginFragment fragment;

    SignUpClickListener(LegacyLoginFragment legacyLoginFragment) {
        this.fragment = legacyLoginFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link is read from the fragment at click time, so a value set after this listener was
        // created is used.
        intent.setData(Uri.parse(this.fragment.signUpLink));
        this.fragment.startActivity(intent);
    }
}
