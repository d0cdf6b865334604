/*
 * Opens the profile update screen on click, passing the UpdateProfileInfoTheme style through the
 * host BaseActivity's navigator.
 */
package com.cylabex.acts.settings;

import android.view.View;

import com.cylabex.accountingstandards.R;
import com.cylabex.acts.BaseActivity;

class EditProfileClickListener implements View.OnClickListener {

    final SettingsFragment fragment;

    EditProfileClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * getActivity() must return a BaseActivity here.
     */
    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.getActivity()).navigator.openUpdateProfile(fragment.getActivity(), R.style.UpdateProfileInfoTheme);

    }
}
