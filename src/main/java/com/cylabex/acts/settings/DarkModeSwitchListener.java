/*
 * Applies and stores the dark mode choice from the settings switch. It then relaunches the app's
 * launch activity so that screens are rebuilt in the chosen mode.
 */
package com.cylabex.acts.settings;

import android.content.Intent;
import android.support.v7.app.AppCompatDelegate;
import android.widget.CompoundButton;

class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsFragment fragment;

    DarkModeSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Stored through the fragment's AppPreferences, so onCreateView can restore the switch on
        // the next visit.
        fragment.settings.setNightModeOn(isChecked);
        // relaunch the app so the new night mode is applied
        final Intent intent = fragment.getActivity().getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(fragment.getActivity().getBaseContext().getPackageName());
        // If the launch activity is already in the task, CLEAR_TOP finishes the activities above
        // it instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fragment.startActivity(intent);
    }
}
