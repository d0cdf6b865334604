/*
 * Marker interface with no methods, which InboxPresenter implements.
 */
package com.cylabex.acts.inbox;

public interface InboxContract {
}
