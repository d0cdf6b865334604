/*
 * Spinner adapter that builds both the closed spinner and its dropdown rows from the same
 * caller-supplied layout. It writes each item's string form into the text_main_seen view.
 */
package com.cylabex.acts.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;

import java.util.List;

public class LabelSpinnerAdapter extends ArrayAdapter {
    Activity activity;
    List items;
    int layoutId;

    public LabelSpinnerAdapter(Activity activity, List items, int layoutId) {
        // The layout given to the superclass is not the one getItemView inflates; the rows that
        // appear come from layoutId.
        super(activity, R.layout.custom_spinner_with_padding, items);
        this.activity = activity;
        this.items = items;
        this.layoutId = layoutId;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    public View getItemView(int position, View recycle, ViewGroup parent) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // A new view is inflated on every call and the recycled view is not reused. The layout
        // must contain a TextView with id text_main_seen.
        View view = layoutInflater.inflate(layoutId, parent, false);
        TextView textMainSeen = (TextView) view.findViewById(R.id.text_main_seen);
        // String concatenation turns any item, including null, into text through its string form.
        textMainSeen.setText("" + items.get(position));
        return view;
    }

    @Override
    public View getDropDownView(int position, View recycle, ViewGroup parent) {
        return getItemView(position, recycle, parent);
    }

    @Override
    public View getView(int position, View recycle, ViewGroup parent) {
        return getItemView(position, recycle, parent);
    }
}
