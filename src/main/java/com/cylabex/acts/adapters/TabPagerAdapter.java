/*
 * Pager adapter backed by two parallel lists. addFragment appends a fragment and its tab title at
 * the same index, getItem and getPageTitle read that index, and getCount is the number of
 * fragments. addFragment does not call notifyDataSetChanged, so fragments should be added before
 * the adapter is attached to a pager.
 */
package com.cylabex.acts.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }


    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The base PagerAdapter returns POSITION_UNCHANGED, so pages already created are kept even if
     * the lists change later.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
