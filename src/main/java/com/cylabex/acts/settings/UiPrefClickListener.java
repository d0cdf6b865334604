/*
 * Opens the UI preferences screen on click via the navigator of the BaseActivity hosting the
 * settings fragment.
 */
package com.cylabex.acts.settings;

import android.view.View;

import com.cylabex.acts.BaseActivity;

class UiPrefClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    UiPrefClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.getActivity()).navigator.openUIPreferences(fragment.getActivity());
    }
}
