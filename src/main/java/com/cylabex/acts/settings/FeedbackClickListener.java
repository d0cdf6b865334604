/*
 * Shows the feedback page: a click builds a PostData titled with the localized contact-us string
 * and a link carrying an update_via query parameter, then hands it to the navigator.
 */
package com.cylabex.acts.settings;

import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.ActUtils;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.data.PostData;

class FeedbackClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    FeedbackClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PostData postData = new PostData();
        postData.setTitle(fragment.getResources().getString(R.string.str_contact_us));
        // The update_via value is read from ActUtils.getUpdateVia() on every click.
        postData.setLinks("https://www.accounts-portal.example/api/common/android_feedback.asp" + "?update_via=" + ActUtils.getUpdateVia());
        postData.setItemType("0");
        postData.setOpenInExternalBrowser(false);
        ((BaseActivity) fragment.getActivity()).navigator.openModuleDetails(fragment.getActivity(), postData);

    }
}
