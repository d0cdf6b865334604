/*
 * Shows one page of a slider, with a caption and a drawable resource id. newInstance packs both
 * into the argument bundle, onCreate reads them back, and onCreateView applies them to the
 * inflated image and text views. The image gets a fixed width of 250 density-independent pixels
 * and is centred in its parent.
 */
package com.cylabex.acts.login;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;

public class SliderFragment extends Fragment {
    private ImageView imageView;
    private int imageRes;
    private String text;
    private TextView textView;

    public static SliderFragment newInstance(String str, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("text", str);
        bundle.putInt("img", i);
        SliderFragment sliderFragment = new SliderFragment();
        sliderFragment.setArguments(bundle);
        return sliderFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments, text stays null and imageRes stays 0.
        if (getArguments() != null) {
            text = getArguments().getString("text");
            imageRes = getArguments().getInt("img");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_fr_slider, viewGroup, false);
        imageView = view.findViewById(R.id.img);
        textView = view.findViewById(R.id.text);
        float density = getContext().getResources().getDisplayMetrics().density;
        // Converts 250dp to pixels, rounding to the nearest value. For example, density 2.0 gives
        // 500.5, which truncates to 500.
        int i = (int) ((250.0f * density) + 0.5f);
        // The height of -2 is WRAP_CONTENT, so only the width is fixed.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i, -2);
        // Adds RelativeLayout.CENTER_IN_PARENT (13) with TRUE (-1), which centres the image inside
        // its container.
        layoutParams.addRule(13, -1);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_END);
        // Decodes the full bitmap from resources each time the view is created.
        imageView.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), imageRes));
        textView.setText(text);
        return view;
    }
}
