/*
 * Saves the default starting tab as soon as a radio button is checked. The chapters button stores
 * 2, and any other checked id stores 1.
 */
package com.cylabex.acts.settings.defaultuipref;

import android.widget.RadioGroup;

import com.cylabex.accountingstandards.R;

class DefaultTabChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ActivityUIPreferences activity;

    DefaultTabChangeListener(ActivityUIPreferences activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.preferences.setDefaultInitialTabFragment(checkedId == R.id.rb_chapters ? 2 : 1);
    }
}
