/*
 * Forwards each request to the DataManager together with a new callback object that receives this
 * presenter, so results come back through the presenter rather than through return values.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.data.PostData;
import com.cylabex.acts.data.account.DataManager;

import java.util.HashMap;

public class ModulesPresenterImpl implements ModulesPresenter {

    private DataManager repository;
    /**
     * Package-visible so callbacks such as DeleteBookmarkCallback can reach the view directly.
     */
    ModulesView view;

    public ModulesPresenterImpl(ModulesView view, DataManager repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void addBookmark(HashMap<String, String> params) {
        repository.addBookmark(params, new LoggingStringCallback(this));
    }

    @Override
    public void loadList(HashMap params) {
        // loadList and loadItems call the same fetchByUrl and differ only in which callback,
        // FeedListCallback or FeedCallback, handles the result.
        repository.fetchByUrl(params, new FeedListCallback(this));
    }

    @Override
    public void loadItems(HashMap params) {
        repository.fetchByUrl(params, new FeedCallback(this));
    }

    @Override
    public void deleteBookmark(HashMap<String, String> params) {
        repository.deleteBookmark(params, new DeleteBookmarkCallback(this));
    }

    @Override
    public void openItem(PostData item, CommonModuleFragment.DataSelectListener listener) {
        listener.onDataSelected(item);
    }
}
