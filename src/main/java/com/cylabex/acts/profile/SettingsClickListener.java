/*
 * Click handler, wired only on the viewer's own profile, that starts the settings activity from
 * the hosting fragment's activity.
 */
package com.cylabex.acts.profile;

import android.view.View;

import com.cylabex.acts.settings.ActivitySettings;

class SettingsClickListener implements View.OnClickListener {


    final ProfileFragment profileFragment;

    SettingsClickListener(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onClick(View view) {
        profileFragment.startActivity(ActivitySettings.createIntent(profileFragment.getActivity()));
    }
}
