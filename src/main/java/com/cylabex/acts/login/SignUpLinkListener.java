package com.cylabex.acts.login;

class SignUpLinkListener implements com.google.android.gms.tasks.c_2<Void> {
    final ActivityLogin activity;

    SignUpLinkListener(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.google.android.gms.tasks.f<Void> task) {
        if (task.e()) {
            activity.remoteConfig.a();
            activity.message = activity.remoteConfig.b("sign_up_link");
            boolean equals = activity.message.equals("");
        }
    }
}
