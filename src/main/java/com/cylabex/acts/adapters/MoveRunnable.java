/*
 * Deferred notification for CommentAdapter: run() reports that the item at fromPosition moved to
 * toPosition, using positions captured at construction, so both must still be valid when it runs.
 */
package com.cylabex.acts.adapters;

class MoveRunnable implements Runnable {
    final CommentAdapter owner;
    final int fromPosition;
    final int toPosition;

    MoveRunnable(CommentAdapter owner, int fromPosition, int toPosition) {
        this.owner = owner;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }

    @Override
    public void run() {
        // Inherited adapter notification for the moved item
        owner.notifyItemMoved(fromPosition, toPosition);
    }
}
