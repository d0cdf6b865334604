package com.cylabex.acts.adapters;

import android.view.View;


class CommentAvatarClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int position;

    CommentAvatarClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position is fixed at bind time and must still index this comment in adapter.comments.
     */
    @Override
    public void onClick(View v) {
        this.adapter.listener.onProfileClick(this.adapter.comments.get(this.position).getCode());
    }
}
