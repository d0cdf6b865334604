/*
 * Starts a profile update: it shows progress on the view, then passes the parameters to the
 * repository with a PresenterCallback built around this presenter.
 */
package com.cylabex.acts.editprofile;

import com.cylabex.acts.data.account.DataManager;

import java.util.HashMap;

public class EditProfilePresenter implements ProfileContract{

    private DataManager repository;
    EditProfileView view;

    public EditProfilePresenter(EditProfileView view, DataManager repository) {
        this.repository = repository;
        this.view = view;
    }

    public void updateProfile(HashMap<String, String> param) {

        // The view may be null, so progress is shown only when one is attached, but the repository
        // call runs either way.
        if(view != null){view.showProgress(true);}
        repository.updateSocialProfile(param, new PresenterCallback(this));
    }
}
