/*
 * Screen made of a single ImageView that fills the window and finishes the activity on any tap,
 * through OverlayClickListener.
 */
package com.cylabex.acts;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * First-run overlay: shows the drawable "overlay_image" over the screen until tapped.
 */
public class ActivityOverlay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView overlay = new ImageView(this);
        overlay.setScaleType(ImageView.ScaleType.FIT_XY);
        // The drawable is looked up by name at run time; if no drawable has that name,
        // getIdentifier returns 0 and no image is shown.
        overlay.setImageResource(getResources().getIdentifier("overlay_image", "drawable", getPackageName()));
        overlay.setOnClickListener(new OverlayClickListener(this));
        setContentView(overlay);
    }
}
