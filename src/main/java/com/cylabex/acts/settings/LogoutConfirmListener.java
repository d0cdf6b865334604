/*
 * Logs the user out once the confirm dialog is accepted: it resets the repository instance, resets
 * and refreshes the settings through the navigator, then syncs the account; cancelling does
 * nothing.
 */
package com.cylabex.acts.settings;

import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.dialogs.ConfirmDialog;

class LogoutConfirmListener implements ConfirmDialog.ConfirmDialogListener {

    final LogoutClickListener owner;

    LogoutConfirmListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        //sure to logout
        RepositoryFactory
                .createRepository(owner.fragment.getActivity()).resetInstance();
        // The fragment is reached through the owning LogoutClickListener and must still be
        // attached to a BaseActivity.
        owner.fragment.settings
                .resetAndRefresh(((BaseActivity) owner.fragment.getActivity()).navigator,
                        owner.fragment.getActivity());
        owner.fragment.syncAccount();
    }

    @Override
    public void onCancel() {
    }
}
