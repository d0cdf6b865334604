/*
 * Handles completion of a remote config fetch: only on success does it activate the fetched values
 * and store the sign_up_link string in the login activity's message field.
 */
package com.cylabex.acts.login;

class SignUpLinkListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    final ActivityLogin activity;

    SignUpLinkListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        if (task.isSuccessful()) {
            activity.remoteConfig.activateFetched();
            activity.message = activity.remoteConfig.getString("sign_up_link");
            boolean equals = activity.message.equals("");
        }
    }
}
