/*
 * Feeds a view pager from two parallel lists: addFragment appends a fragment and its tab title at
 * the same index, and getItem, getPageTitle and getCount read them back by position.
 */
package com.selbera.coaching.subjectmaterialdetails;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter holding fragments together with their tab titles.
 */
public class FragmentTabsAdapter extends FragmentPagerAdapter {
  /**
   * Kept index-aligned with titles, because addFragment is the only writer to either list and
   * always adds to both.
   */
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private ArrayList<String> titles = new ArrayList<>();

  public FragmentTabsAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  public void addFragment(Fragment fragment, String title) {
    fragments.add(fragment);
    titles.add(title);
  }
}
