/*
 * Uses a loaded list only to fill the view's filters; errors and single-item loads are ignored, so
 * this callback never touches the view on failure.
 */
package com.cylabex.acts.modules.remote;

import com.cylabex.acts.api.ApiErrorTypes;
import com.cylabex.acts.data.AppSettings;
import com.cylabex.acts.data.account.DataCallbacks;

import java.util.ArrayList;

class FeedListCallback implements DataCallbacks.DataCallback {
    final ModulesPresenterImpl presenter;

    FeedListCallback(ModulesPresenterImpl presenter) {
        this.presenter = presenter;
    }

 @Override
 public void onListLoaded(ArrayList list) {
     presenter.view.showFilters(list);
 }

 @Override
 public void onLoadError(ApiErrorTypes.ApiError error) {
 }

 @Override
 public void onItemLoaded(AppSettings item) {
 }
}
