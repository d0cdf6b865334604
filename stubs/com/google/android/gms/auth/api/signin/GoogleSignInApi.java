// Stand-in for play-services-auth's com.google.android.gms.auth.api.signin.GoogleSignInApi: the sign-in screen's
// intent and its result. No Google account is signed in unless a test's own call to setTestAccount set one.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInApi {

    private static GoogleSignInAccount testAccount;

    /** Test hook: the account the next sign-in returns (null: the sign-in is cancelled). */
    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
    }

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(client.getContext().getPackageName());
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(testAccount);
    }
}
