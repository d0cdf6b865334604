/*
 * Turns touches on RecyclerView rows into item-click callbacks. Each intercepted touch over a
 * child goes to a GestureDetector, and when the detector returns true, the listener receives that
 * child and its adapter position.
 */
package com.selbera.coaching;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;

    GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener){
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new TapConsumingGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {

        View childView = view.findChildViewUnder(e.getX(), e.getY());

        // Returning true intercepts the event, so the child does not receive it. Touches between
        // rows find no child and pass through untouched.
        if(childView != null && listener != null && gestureDetector.onTouchEvent(e)){
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a view that is
            // being removed.
            listener.onItemClick(childView, view.getChildAdapterPosition(childView));

            return true;
        }

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
}
