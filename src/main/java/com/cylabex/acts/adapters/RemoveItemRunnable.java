/*
 * Runnable that tells a CommentAdapter the item at a captured position was removed, so the
 * notification can be posted to run later.
 */
package com.cylabex.acts.adapters;

class RemoveItemRunnable implements Runnable {
    final CommentAdapter adapter;
    final int position;

    RemoveItemRunnable(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void run() {
        // This only signals the change; the item must already be gone from the adapter's data.
        this.adapter.notifyItemRemoved(this.position);
    }
}
