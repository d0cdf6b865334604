/*
 * Shows the open source libraries page: a click builds a PostData with a fixed title and link,
 * item type "0" and external browser off, and passes it to the host activity's navigator.
 */
package com.cylabex.acts.settings;

import android.view.View;

import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.PostData;

class OpenSourceClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    OpenSourceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment must be attached to a BaseActivity.
     */
    @Override
    public void onClick(View v) {
        PostData postData = new PostData();
        postData.setTitle("Open Source Libraries");
        postData.setLinks("https://www.accounts-portal.example/api/common/open_source.asp");
        postData.setItemType("0");
        postData.setOpenInExternalBrowser(false);
        ((BaseActivity) fragment.getActivity()).navigator.openModuleDetails(fragment.getActivity(), postData);

    }
}
