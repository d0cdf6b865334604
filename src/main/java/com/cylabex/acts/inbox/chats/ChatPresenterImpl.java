/*
 * Forwards chat requests to the DataManager, each with a callback that holds this presenter and
 * reports back through its view field. Sending, full loading and refreshing differ in the callback
 * used, and only loading shows a loader.
 */
package com.cylabex.acts.inbox.chats;

import com.cylabex.acts.data.account.DataManager;

import java.util.HashMap;

public class ChatPresenterImpl implements ChatPresenter {
    ChatView view;
    private DataManager repository;

    public ChatPresenterImpl(ChatView view, DataManager repository) {
        this.view = view;
        this.repository = repository;
    }

    public void sendMessage(HashMap<String, String> map) {
        repository.sendMessage(map, new SendCallback(this));
    }

    public void loadMessages(HashMap<String, String> map, boolean showLoader) {
        // The loader is shown before the fetch; InitialLoadCallback hides it after both success
        // and error.
        view.showLoading(showLoader);
        repository.fetchMessageList(map, new InitialLoadCallback(this));
    }

    /**
     * No loader is shown, because ChatLoadMoreListener already adds its own loading row to the
     * list.
     */
    public void refreshMessages(final HashMap<String, String> map) {
        repository.fetchMessageList(map, new RefreshCallback(this));
    }
}
