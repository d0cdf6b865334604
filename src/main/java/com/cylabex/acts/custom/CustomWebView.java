/*
 * A WebView that replaces the requested action mode with one driven by a WebActionModeCallback and
 * forwards two actions to a WebActionListener. runFirstAction and runSecondAction each call the
 * listener and then finish the mode. Both therefore rely on startActionMode having stored
 * actionMode and on setActionListener having been called.
 */
package com.cylabex.acts.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.ViewParent;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    private WebActionListener actionListener;
    private ActionMode.Callback actionCallback;
    private ActionMode actionMode;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public void runFirstAction() {
        actionListener.onFirstAction();
        actionMode.finish();

    }
    public void runSecondAction() {
        actionListener.onSecondAction();
        actionMode.finish();

    }
    public void setActionListener(WebActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // The callback passed in is never used. Without a parent there is nothing to start the
        // mode on, so null is returned.
        ViewParent parent = getParent();
        if (parent == null) {
            return null;
        }

        actionCallback = new WebActionModeCallback(this);
        actionMode =parent.startActionModeForChild(this, actionCallback);
        return actionMode;
    }
}
