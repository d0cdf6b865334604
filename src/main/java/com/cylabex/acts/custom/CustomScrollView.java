/*
 * A ScrollView that tells a registered ScrollPositionListener when the content has been scrolled
 * exactly to its bottom. setScrollPositionListener has to be called before any scrolling happens,
 * because onScrollChanged calls the listener directly.
 */
package com.cylabex.acts.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private ScrollPositionListener scrollListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        View view = (View) getChildAt(getChildCount() - 1);
        // diff is the distance left between the last child's bottom edge and the bottom of the
        // visible area. For example, bottom 2000, height 800 and scrollY 1200 give 0, which counts
        // as the bottom reached.
        int diff = (view.getBottom() - (getHeight() + getScrollY()));

        Log.d("CustomScrollView", "onScrollChanged:srollY- " + getScrollY());
        Log.d("CustomScrollView", "onScrollChanged:bottom- " + view.getBottom());
        Log.d("CustomScrollView", "onScrollChanged:srollY- " + getHeight());

        if (diff == 0) {
            scrollListener.onBottomReached();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setScrollPositionListener(ScrollPositionListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollPositionListener {
        void onBottomReached();
    }
}
