/*
 * Lets the presenter's callbacks update the chat screen: replacing or appending messages, toggling
 * the loader, showing errors and confirming a send.
 */
package com.cylabex.acts.inbox.chats;

import java.util.LinkedList;

public interface ChatView {
    void showMessages(LinkedList<ChatMessage> messages);
    void appendMessages(LinkedList<ChatMessage> messages);
    void showLoading(boolean loading);
    void showError(String error);
    void onMessageSent(String msg);
}
