/*
 * Handles a comment's like button: it tints the like label, disables the button so more taps in
 * that row do nothing, and reports the comment at the position fixed when the listener was made.
 */
package com.cylabex.acts.adapters;

import android.view.View;

import com.cylabex.accountingstandards.R;

class CommentLikeClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentAdapter.CommentViewHolder holder;
    final int position;

    CommentLikeClickListener(CommentAdapter adapter, CommentAdapter.CommentViewHolder commentViewHolder, int position) {
        this.adapter = adapter;
        this.holder = commentViewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.holder.likeText.setTextColor(v.getContext().getResources().getColor(R.color.blue_light));
        this.holder.likeButton.setEnabled(false);
        this.adapter.listener.onLikeClick(this.adapter.comments.get(this.position));
    }
}
