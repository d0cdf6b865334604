/*
 * Opens the fixed terms-of-use page in whichever app handles an ACTION_VIEW intent for web
 * addresses, started from the settings fragment.
 */
package com.cylabex.acts.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TermsClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    TermsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.studyportal.example/terms_of_use.asp"));
        fragment.startActivity(intent);
    }
}
