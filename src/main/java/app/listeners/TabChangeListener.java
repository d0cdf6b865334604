/*
 * Page-change listener that reports each tab selection to Crashlytics Answers as a Navigation
 * event. The scroll callbacks are left empty.
 */
package app.listeners;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.cylabex.accountingstandards.R;
import com.cylabex.acts.adapters.TabPagerAdapter;

class TabChangeListener implements ViewPager.OnPageChangeListener {
    final TabPagerAdapter adapter;
    final AppCompatActivity activity;

    TabChangeListener(TabPagerAdapter adapter, AppCompatActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The attribute key is the app_name string plus "-tab" and the value is the selected
        // page's title, so app name N and title T log N-tab = T. A null title is sent as the text
        // "null".
        Answers.getInstance().logCustom(new CustomEvent("Navigation")
                .putCustomAttribute(activity.getResources().getString(R.string.app_name) + "-tab", String.valueOf(adapter.getPageTitle(position))));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
