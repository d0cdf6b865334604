/*
 * Shows one slider page built from a Notification passed as a parcelable argument. newInstance
 * stores the notification under the "slider" key, and onCreate reads it back. onCreateView
 * inflates the layout, sets the title, and starts an image load through the app's shared
 * ImageLoader, using the notification's extra data as the URL. It also attaches a click listener.
 * Both listeners in this package read the fragment's notification and imageView fields.
 */
package com.cylabex.acts.slider;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.AppController;
import com.cylabex.acts.data.Notification;

public class SliderPageFragment extends Fragment {

    Notification notification;

    private TextView titleView;
    ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present when the fragment is created through newInstance, and onCreateView
        // relies on notification being set here.
        if (getArguments() != null) {
            notification = getArguments().getParcelable("slider");
        }
    }

    public static SliderPageFragment newInstance(Notification slider) {
        Bundle args = new Bundle();
        args.putParcelable("slider",slider);

        SliderPageFragment fragment = new SliderPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_slider_page, container, false);

        titleView = (TextView) view.findViewById(R.id.tv_title);
        imageView = (ImageView) view.findViewById(R.id.img_slider);


        // The title view is made visible only for a non-blank post title; otherwise it keeps the
        // visibility from the layout.
        if(notification.getPostTitle()!=null && !notification.getPostTitle().trim().equals("") ){

            titleView.setVisibility(View.VISIBLE);
            titleView.setText(notification.getPostMsg());
        }

        // The listener gets this fragment so it can fill imageView once the bitmap is delivered.
        AppController.getInstance().getImageLoader().get(notification.getExtraData(), new SliderImageListener(this));

        view.setOnClickListener(new SliderClickListener(this));
        return view;
    }

}
