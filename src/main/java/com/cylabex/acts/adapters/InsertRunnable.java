/*
 * Deferred notification for CommentAdapter: run() reports an item inserted at the position
 * captured at construction, so that position must still be valid when it runs.
 */
package com.cylabex.acts.adapters;

class InsertRunnable implements Runnable {
    final CommentAdapter owner;
    final int position;

    InsertRunnable(CommentAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void run() {
        // Inherited adapter notification for the inserted position
        owner.notifyItemInserted(position);
    }
}
