/*
 * Contract for a presenter that fetches feed lists and items, adds and deletes bookmarks, and
 * hands a chosen item to a selection listener.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.data.PostData;

import java.util.HashMap;

public interface ModulesPresenter {

    void addBookmark(HashMap<String, String> params);

    void loadList(HashMap params);

    void loadItems(HashMap params);

    void openItem(PostData item, CommonModuleFragment.DataSelectListener data);

    void deleteBookmark(HashMap<String, String> params);
}
