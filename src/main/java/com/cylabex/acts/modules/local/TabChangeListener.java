package com.cylabex.acts.modules.local;

import android.support.v4.view.ViewPager;

import b.b.a.a.s;

import com.cylabex.accountingstandards.R;

class TabChangeListener implements ViewPager.OnPageChangeListener {

    final ActivityCommonModulesLocal activity;

    TabChangeListener(ActivityCommonModulesLocal activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        b.b.a.a.a_2 analytics = b.b.a.a.a_2.y();
        b.b.a.a.c_2 event = new s("Navigation");
        event.a(activity.getResources().getString(R.string.app_name) + "-tab", String.valueOf(activity.pagerAdapter.getPageTitle(position)));
        analytics.a((s) event);
    }

    @Override
    public void a(int state) {

    }
}
