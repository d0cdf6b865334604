/*
 * Builds one slide of the featured slider: newInstance copies a Category's title, description and
 * price into the fragment's arguments, and onCreateView reads them back into one text view.
 */
package com.selbera.coaching.slider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbera.coaching.R;
import com.selbera.coaching.model.Category;

/**
 * One page of the featured slider: title, description and price of a featured item.
 */
public class FeaturedFragment extends Fragment {

    public static FeaturedFragment newInstance(Category item) {
        // The values go into arguments rather than fields, so they survive when the system
        // recreates the fragment from its saved state.
        Bundle args = new Bundle();
        args.putString("title", item.getTitle());
        args.putString("description", item.getDescription());
        args.putString("price", item.getPrice());
        FeaturedFragment fragment = new FeaturedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_featured_slide, container, false);
        TextView text = (TextView) view.findViewById(R.id.slider_txt);
        // For example, Maths, Algebra and 499 show as three lines ending in Rs. 499; a missing
        // value prints as null.
        text.setText(getArguments().getString("title") + "\n" + getArguments().getString("description")
                + "\nRs. " + getArguments().getString("price"));
        return view;
    }
}
