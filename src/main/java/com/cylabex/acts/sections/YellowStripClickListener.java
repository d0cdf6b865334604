/*
 * When the strip is tapped, opens the link stored at construction through the shared deep-link
 * handler. The call is labelled "Yellow Strip Sections" and uses the app's preferences instance.
 */
package com.cylabex.acts.sections;

import android.view.View;

import com.cylabex.acts.ActUtils;
import com.cylabex.acts.AppPreferences;

class YellowStripClickListener implements View.OnClickListener {
    final ActivitySections activity;
    final String link;

    YellowStripClickListener(ActivitySections activity, String link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        ActUtils.handleDeepLink(activity, link,
                "Yellow Strip Sections", AppPreferences.getInstance(activity), null);
    }
}
