/*
 * Logs each tab selection in the activity's ViewPager as an Answers "Navigation" event. The key is
 * the app name plus "-tab", and the value is the selected page's title. The scroll callbacks do
 * nothing.
 */
package com.cylabex.acts.modules.local;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.CustomEvent;

import android.support.v4.view.ViewPager;


import com.cylabex.accountingstandards.R;

class TabChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Supplies both the app name resource and the pagerAdapter whose titles are logged.
     */
    final ActivityCommonModulesLocal activity;

    TabChangeListener(ActivityCommonModulesLocal activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Answers analytics = Answers.getInstance();
        AnswersEvent event = new CustomEvent("Navigation");
        // String.valueOf turns a null page title into the text "null" instead of passing null on.
        event.putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-tab", String.valueOf(activity.pagerAdapter.getPageTitle(position)));
        analytics.logCustom((CustomEvent) event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
