/*
 * Opens the Control Center web page from the settings screen: a click builds a PostData with a
 * fixed title and link and passes it to the host activity's navigator.
 */
package com.cylabex.acts.settings;

import android.view.View;

import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.PostData;

class ControlCenterClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    ControlCenterClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment must be attached to a BaseActivity when clicked, or the cast and navigator
     * access fail.
     */
    @Override
    public void onClick(View v) {
        PostData postData = new PostData();
        postData.setTitle("Control Center");
        postData.setLinks("https://www.accounts-portal.example/user_controlcenter.asp");
        postData.setItemType("0");
        postData.setOpenInExternalBrowser(false);
        ((BaseActivity) fragment.getActivity()).navigator.openModuleDetails(fragment.getActivity(), postData);

    }
}
