/*
 * Click handler whose onClick takes no action; it only keeps the CommentAdapter it was built with.
 */
package com.cylabex.acts.adapters;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;

    EmptyClickListener(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
