/*
 * Methods the page callbacks call: setConversations replaces the list, while addPage appends a
 * later page.
 */
package com.cylabex.acts.inbox;

import java.util.ArrayList;

public interface InboxView {
    void showError(String e);
    void setLoading(boolean value);
    void addPage(ArrayList<Conversation> newItems);
    void setConversations(ArrayList<Conversation> items);

}
