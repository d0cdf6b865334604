/*
 * Loading-state hooks with no-op defaults, so implementers override only what they need.
 */
package com.selbera.coaching;

public interface LoadingCallback {
    default void onShow() {}
    default void onError(String error) {}
    default void onHide() {}
}
