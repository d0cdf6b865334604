/*
 * On a successful fetch, activates the fetched values and stores sign_up_link on the fragment. The
 * sign-up view is shown only when that link is non-empty. A failed fetch leaves both the link and
 * the view unchanged.
 */
package com.cylabex.acts.login.legacylogin;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class RemoteConfigFetchListener implements OnCompleteListener<Void> {
    final LegacyLoginFragment fragment;

    RemoteConfigFetchListener(LegacyLoginFragment legacyLoginFragment) {
        this.fragment = legacyLoginFragment;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            // Activation is needed so that getString returns the just-fetched value instead of the
            // earlier active value or the defaults.
            this.fragment.remoteConfig.activateFetched();
            this.fragment.signUpLink = this.fragment.remoteConfig.getString("sign_up_link");
            if (!this.fragment.signUpLink.equals("")) {
                this.fragment.signUpView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.signUpView.setVisibility(View.GONE);
            }
        }
    }
}
