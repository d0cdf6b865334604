package com.cylabex.acts.login.legacylogin;

import android.view.View;

import com.google.android.gms.tasks.c_2;
import com.google.android.gms.tasks.f;

class RemoteConfigFetchListener implements c_2<Void> {
    final LegacyLoginFragment fragment;

    RemoteConfigFetchListener(LegacyLoginFragment legacyLoginFragment) {
        this.fragment = legacyLoginFragment;
    }

    @Override
    public void a(f<Void> task) {
        if (task.e()) {
            this.fragment.remoteConfig.a();
            this.fragment.signUpLink = this.fragment.remoteConfig.b("sign_up_link");
            if (!this.fragment.signUpLink.equals("")) {
                this.fragment.signUpView.setVisibility(View.VISIBLE);
            } else {
                this.fragment.signUpView.setVisibility(View.GONE);
            }
        }
    }
}
