/*
 * Opens a testing web page for this app in whichever app handles ACTION_VIEW. The address is built
 * from the package name, so it follows whichever package the app is installed under.
 */
package com.cylabex.acts.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BetaTestingClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    BetaTestingClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/apps/testing/" + fragment.getActivity().getPackageName()));
        fragment.startActivity(intent);
    }
}
