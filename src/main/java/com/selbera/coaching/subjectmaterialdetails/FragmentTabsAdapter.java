package com.selbera.coaching.subjectmaterialdetails;

import android.support.v4.app.D;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Pager adapter holding fragments together with their tab titles.
 */
public class FragmentTabsAdapter extends D {
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private ArrayList<String> titles = new ArrayList<>();

  public FragmentTabsAdapter(android.support.v4.app.s fm) {
    super(fm);
  }

  @Override
  public CharSequence a(int position) {
    return titles.get(position);
  }

  @Override
  public Fragment c(int position) {
    return fragments.get(position);
  }

  @Override
  public int a() {
    return fragments.size();
  }

  public void addFragment(Fragment fragment, String title) {
    fragments.add(fragment);
    titles.add(title);
  }
}
