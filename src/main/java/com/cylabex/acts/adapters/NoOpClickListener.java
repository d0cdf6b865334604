/*
 * Click handler for InboxAdapter views with an empty onClick; attaching it still makes the view
 * clickable, so taps are consumed with no effect.
 */
package com.cylabex.acts.adapters;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final InboxAdapter adapter;

    NoOpClickListener(InboxAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
