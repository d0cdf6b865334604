/*
 * Listens for shared preference changes and reapplies download status to the fragment's current
 * downloads list.
 */
package com.cylabex.acts.downloads;

import android.content.SharedPreferences;

class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final DownloadsFragment fragment;

    PrefsChangeListener(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Only the "ts" key triggers the refresh; changes to any other key are ignored.
        if (key.equals("ts")) {
            fragment.applyDownloadStatus(fragment.downloads);
        }

    }
}
