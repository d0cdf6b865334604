/*
 * Reports a reply tap to the comment adapter's listener, passing the row's view together with the
 * comment at the position fixed when the listener was created.
 */
package com.cylabex.acts.adapters;

import android.view.View;


class CommentReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentAdapter.CommentViewHolder holder;
    final int position;

    CommentReplyClickListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder commentViewHolder, int position) {
        this.adapter = adapter;
        this.holder = commentViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onReplyClick(this.holder.itemView, this.adapter.comments.get(this.position));
    }
}
