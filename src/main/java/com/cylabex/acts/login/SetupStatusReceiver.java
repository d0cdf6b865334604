/*
 * Receives the setup-finished broadcast for ActivityLogin and switches the screen to its actions,
 * its loader or an error message.
 */
package com.cylabex.acts.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class SetupStatusReceiver extends BroadcastReceiver {
    final ActivityLogin activity;

    SetupStatusReceiver(ActivityLogin activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("KBR", "Got message");
        // A missing success extra counts as failure.
        boolean success = intent.getBooleanExtra("success", false);

        if (success) {
            // Success alone is not enough: the actions appear only once the GCM status is on and a
            // registration id is saved; otherwise the loader stays up.
            if (activity.session.isGcmStatusOn() && activity.session.getGcmRegId() != null) {
                Log.d("ActivityLoginSpecial", "onCreate: setUpActions" + activity.session.getGcmRegId() + "----" + activity.session.isGcmStatusOn());
                activity.showActions();
            } else {
                Log.d("ActivityLoginSpecial", "onCreate: show loader");
                activity.showLoading(true);
            }

        } else {
            String errorMessage = intent.getStringExtra("error");

            // Null or empty error text is replaced by a generic message.
            if (errorMessage == null || errorMessage.equals("")) {
                errorMessage = "Some error occurred during initial setup";
            }

            activity.showError(errorMessage);
        }

    }
}
