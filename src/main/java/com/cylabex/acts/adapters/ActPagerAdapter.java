/*
 * Pager adapter that creates one SliderPageFragment for each entry of the given list. Every
 * element must be a Notification because getItem casts it. The list is kept by reference, so later
 * changes to it show up in getCount.
 */
package com.cylabex.acts.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentManager;

import com.cylabex.acts.data.Notification;
import com.cylabex.acts.slider.SliderPageFragment;

import java.util.ArrayList;

public class ActPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList items;

    public ActPagerAdapter(FragmentManager fm, ArrayList ids) {
        super(fm);
        this.items = ids;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return SliderPageFragment.newInstance((Notification) items.get(position));
    }
}
