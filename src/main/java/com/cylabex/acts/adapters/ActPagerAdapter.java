package com.cylabex.acts.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.G;
import android.support.v4.app.s;

import com.cylabex.acts.data.Notification;
import com.cylabex.acts.slider.NotificationFragment;

import java.util.ArrayList;

public class ActPagerAdapter extends G {

    private ArrayList items;

    public ActPagerAdapter(s fm, ArrayList ids) {
        super(fm);
        this.items = ids;
    }

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public Fragment c(int position) {
        return NotificationFragment.newInstance((Notification) items.get(position));
    }
}
