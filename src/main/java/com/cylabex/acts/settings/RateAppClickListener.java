/*
 * Forwards taps on the rate-app entry to SettingsFragment.openPlayStore, which opens either the
 * store app or the web page.
 */
package com.cylabex.acts.settings;

import android.view.View;

class RateAppClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    RateAppClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPlayStore();
    }
}
