/*
 * Click listener that opens the profile screen for the signed-in member, reading the id from
 * AppPreferences on every click.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.cylabex.acts.AppPreferences;
import com.cylabex.acts.profile.ActivityProfile;

class ProfileClickListener implements View.OnClickListener {
    final Activity activity;
    final AppPreferences preferences;

    ProfileClickListener(Activity activity, AppPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        // The stored id must parse as a long; any other text makes Long.parseLong throw
        // NumberFormatException.
        activity.startActivity(ActivityProfile.newIntent(Long.parseLong(preferences.getMemberId()), activity));
    }
}
