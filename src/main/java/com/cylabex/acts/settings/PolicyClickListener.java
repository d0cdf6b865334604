/*
 * Opens the fixed privacy-policy page in whichever app handles an ACTION_VIEW intent for web
 * addresses, started from the settings fragment.
 */
package com.cylabex.acts.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PolicyClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    PolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.studyportal.example/privacy_policy.asp"));
        fragment.startActivity(intent);
    }
}
