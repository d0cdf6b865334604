// Stand-in for play-services-auth's com.google.android.gms.auth.api.signin.GoogleSignInOptions and its Builder.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false);

    private final boolean emailRequested;

    private GoogleSignInOptions(boolean emailRequested) {
        this.emailRequested = emailRequested;
    }

    public static final class Builder {

        private boolean emailRequested;

        public Builder(GoogleSignInOptions options) {
            this.emailRequested = options.emailRequested;
        }

        public Builder requestEmail() {
            this.emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(emailRequested);
        }
    }
}
