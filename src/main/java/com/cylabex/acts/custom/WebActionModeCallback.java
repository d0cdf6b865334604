/*
 * Fills the selection action mode with two items and sends their taps back to the held
 * CustomWebView, whose runFirstAction and runSecondAction do the work.
 */
package com.cylabex.acts.custom;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.cylabex.accountingstandards.R;

/**
 * Text-selection menu of CustomWebView: copy and share, handed to its WebActionListener.
 */
class WebActionModeCallback implements ActionMode.Callback {
    final CustomWebView webView;

    WebActionModeCallback(CustomWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // These ids are the ones matched in onActionItemClicked, and the order values 0 and 1 put
        // Copy before Share.
        menu.add(0, R.id.copy, 0, "Copy");
        menu.add(0, R.id.share, 1, "Share");
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed on this refresh.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.copy) {
            webView.runFirstAction();
            return true;
        } else if (item.getItemId() == R.id.share) {
            webView.runSecondAction();
            return true;
        }
        // Any other item is reported as unhandled so the system can process it.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
