/*
 * Callback an adapter's owner implements to be told when more items should be fetched.
 */
package com.cylabex.acts.adapters;

public interface LoadMoreListener {
    void onLoadMore();
}
