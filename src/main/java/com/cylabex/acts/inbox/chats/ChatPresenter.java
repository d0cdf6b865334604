/*
 * Declares no methods, so the chat operations can only be called through the ChatPresenterImpl
 * type.
 */
package com.cylabex.acts.inbox.chats;

public interface ChatPresenter {
}
