package com.cylabex.acts;

/**
 * Base view of the presenters: the presenter hands itself to its view.
 */
public interface ResultCallback<P> {
    default void onResult(P presenter) {
    }
}
