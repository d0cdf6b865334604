/*
 * Starts follower and following fetches. Each method shows progress on the view, then hands the
 * parameters to the repository along with a callback that reports the results back through this
 * presenter's view.
 */
package com.cylabex.acts.followers;

import com.cylabex.acts.data.account.DataManager;

import java.util.HashMap;

public class FollowPresenter implements FollowActions {

    /**
     * The result callbacks in this package read this field directly.
     */
    FollowView view;
    private DataManager repository;

    public FollowPresenter(FollowView view, DataManager repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void fetchFollowing(HashMap<String, String> map, boolean initialLoad) {
        view.showProgress(initialLoad);
        repository.fetchFollowData(map, new FollowingCallback(this,initialLoad));
    }

    @Override
    public void fetchFollowers(HashMap<String, String> map, boolean initialLoad) {
        view.showProgress(initialLoad);
        repository.updateFollowData(map, new FollowersCallback(this,initialLoad));
    }
}
