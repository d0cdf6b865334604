/*
 * Connects a ProfileView to a DataManager. Each method hands the caller's parameter map to one
 * repository call, together with a listener that reports back through the package-visible view
 * field.
 */
package com.cylabex.acts.profile;

import com.cylabex.acts.data.account.DataManager;

import java.util.HashMap;

public class ProfilePresenter implements BasePresenter {

    ProfileView view;
    private DataManager repository;

    public ProfilePresenter(ProfileView view, DataManager dataManager) {
        this.view = view;
        this.repository = dataManager;
    }

    public void loadProfile(HashMap<String, String> params) {
        // The loader turns on before the request; ProfileResponseListener turns it off on success
        // and on error.
        view.setLoading(true);
        repository.fetchUserDetails(params, new ProfileResponseListener(this));
    }


    public void loadFollowState(HashMap<String, String> params) {
       repository.sendThanksCallback(params, new ActionResultListener(this));
    }

    public void followUser(HashMap<String, String> params) {
        repository.fetchLbPoints(params, new FollowErrorListener(this));
    }
}
