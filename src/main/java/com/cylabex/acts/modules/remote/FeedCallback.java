/*
 * Forwards the outcome of a data load to the presenter's view, turning empty lists and errors into
 * messages.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;
import java.util.List;

class FeedCallback implements DataCallbacks.DataCallback {
    final ModulesPresenterImpl presenter;

    FeedCallback(ModulesPresenterImpl presenter) {
        this.presenter = presenter;
    }

 @Override
 public void onListLoaded(ArrayList list) {
     // Expects the outer list to hold at least one element that is a List; only that first inner
     // list decides between the no-data message and showing the whole outer list.
     if (((List) list.get(0)).size() == 0)
         presenter.view.showMessage("No data found");
     else
         presenter.view.showList(list);
 }

 @Override
 public void onItemLoaded(AppSettings item) {
     presenter.view.showDetails(item);
     presenter.view.showBookmark(item);
     presenter.view.showSummary(item);
     presenter.view.showItemInfo(item);
     // A non-empty path is also shown as a message, after the four detail views are filled.
     if (item.getPath() != null && !item.getPath().equals(""))
         presenter.view.showMessage(item.getPath());
 }

 @Override
 public void onLoadError(ApiErrorTypes.ApiError error) {
     presenter.view.showMessage(error.getMessage());
 }
}
