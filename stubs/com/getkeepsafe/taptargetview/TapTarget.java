// Stand-in for KeepSafe's com.getkeepsafe.taptargetview.TapTarget (the served 1.13+ is built on AndroidX and does
// not load beside the support libraries): a target of the tutorial, with the options the app sets.
package com.getkeepsafe.taptargetview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class TapTarget {

    final CharSequence title;
    final CharSequence description;
    private int id = -1;
    int dimColor;
    int outerCircleColor;
    int textColor;
    boolean drawShadow;
    boolean tintTarget = true;
    Drawable icon;

    protected TapTarget(CharSequence title, CharSequence description) {
        this.title = title;
        this.description = description;
    }

    /**
     * The toolbar, menu item id, view and bounds are all ignored, so the target points at nothing;
     * the library's factories return targets that locate them.
     */
    public static TapTarget forToolbarMenuItem(Toolbar toolbar, int menuItemId, CharSequence title, CharSequence description) {
        return new TapTarget(title, description);
    }

    public static TapTarget forView(View view, CharSequence title, CharSequence description) {
        return new TapTarget(title, description);
    }

    public static TapTarget forBounds(Rect bounds, CharSequence title, CharSequence description) {
        return new TapTarget(title, description);
    }

    public TapTarget dimColor(int dimColor) {
        this.dimColor = dimColor;
        return this;
    }

    public TapTarget outerCircleColor(int outerCircleColor) {
        this.outerCircleColor = outerCircleColor;
        return this;
    }

    public TapTarget textColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public TapTarget drawShadow(boolean draw) {
        this.drawShadow = draw;
        return this;
    }

    public TapTarget tintTarget(boolean tint) {
        this.tintTarget = tint;
        return this;
    }

    public TapTarget icon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public TapTarget id(int id) {
        this.id = id;
        return this;
    }

    public int id() {
        return id;
    }
}
