/*
 * Feeds the featured slider: page n shows the item at index n of the list, through a fragment made
 * by FeaturedFragment.newInstance.
 */
package com.selbera.coaching.slider;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selbera.coaching.model.Category;

import java.util.ArrayList;

/**
 * Pages of the featured slider on the streams screen, one per featured item.
 */
public class FeaturedPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Category> items;

    public FeaturedPagerAdapter(FragmentManager fm, ArrayList<Category> items) {
        super(fm);
        // The caller's list is kept, not copied; after changing it, notifyDataSetChanged lets the
        // pager see the new count.
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        return FeaturedFragment.newInstance(items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
