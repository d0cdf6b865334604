/*
 * Receives the outcome of the gcmLogout request that SettingsFragment.syncAccount starts; neither
 * success nor error changes any state here.
 */
package com.cylabex.acts.settings;

import com.cylabex.acts.data.account.DataCallbacks;

class AccountSyncCallback implements DataCallbacks.MapKeyCallback {

    final SettingsFragment fragment;

    AccountSyncCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
    }

    @Override
    public void onError(String msg) {
    }
}
