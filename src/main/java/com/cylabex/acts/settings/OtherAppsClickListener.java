/*
 * Opens the other-apps screen on click by delegating to the navigator of the BaseActivity hosting
 * the settings fragment.
 */
package com.cylabex.acts.settings;

import android.view.View;

import com.cylabex.acts.BaseActivity;

class OtherAppsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    OtherAppsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.getActivity()).navigator.openOtherApps(fragment.getActivity());

    }
}
