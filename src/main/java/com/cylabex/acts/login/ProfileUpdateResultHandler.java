/*
 * Handles the server's reply to a profile update, which arrives as fields joined by '#'. The first
 * field decides success. On success, the session is marked complete, may get a new GCM
 * registration, and is saved from the values the activity holds. On failure, the second field is
 * shown as the message. Both callbacks hide the loading indicator first.
 */
package com.cylabex.acts.login;

import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.cylabex.acts.MainActivity;
import com.cylabex.acts.data.account.DataCallbacks;

import com.crashlytics.android.Crashlytics;

class ProfileUpdateResultHandler implements DataCallbacks.KeyCallback {
    final ActivityUpdateProfileInfo activity;

    ProfileUpdateResultHandler(ActivityUpdateProfileInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String str) {
        activity.hideLoading();
        Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String str) {
        String[] split;
        try {
            activity.hideLoading();
            split = str.split("#");
            if (Boolean.parseBoolean(split[0])) {
                activity.session.setProfileIncomplete(false);
                // A third field, as in "true#ok#abc", carries a registration id, which is stored
                // with the current Firebase token and the status set to true.
                if (split.length > 2 && split[2] != null && !split[2].equals("")) {
                    activity.session.setGcmRegId(split[2]);
                    activity.session.setGcmStatus(true);
                    activity.session.setGcmToken(FirebaseInstanceId.getInstance().getToken());
                }
                activity.session.saveProfile(String.valueOf(activity.cityId),
                        String.valueOf(activity.qualificationId),
                        String.valueOf(activity.countryId), String.valueOf(activity.mobileNumber),
                        activity.caRegNumber, activity.pendingText);
                // The main screen is opened only when terms were required. Otherwise the user
                // stays here and sees just the toast.
                if (activity.termsRequired) {
                    activity.startActivity(MainActivity.createIntent(activity));
                    Toast.makeText(activity, "Profile updated successfully", Toast.LENGTH_LONG)
                            .show();
                } else {
                    Toast.makeText(activity, "Profile updated successfully", Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                Toast.makeText(activity, split[1], Toast.LENGTH_LONG).show();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // A reply without enough fields, such as a bare "false", fails at split[1]. The raw
            // reply is attached to the crash log.
            Crashlytics.setString("response", str);
            Crashlytics.logException(e);
        }
    }
}
