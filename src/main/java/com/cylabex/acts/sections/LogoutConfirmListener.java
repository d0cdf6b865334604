/*
 * Handles the answer to a logout confirmation dialog. On confirm it resets the repository for the
 * fragment's activity, then resets the stored preferences and refreshes through that activity's
 * navigator. Cancel does nothing. The fragment is reached through the LogoutClickListener given to
 * the constructor.
 */
package com.cylabex.acts.sections;

import com.cylabex.acts.BaseActivity;
import com.cylabex.acts.RepositoryFactory;
import com.cylabex.acts.dialogs.ConfirmDialog;

class LogoutConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    final LogoutClickListener clickListener;

    LogoutConfirmListener(LogoutClickListener logoutClickListener) {
        this.clickListener = logoutClickListener;
    }

    @Override
    public void onConfirm() {
        // The fragment must be attached, since getActivity() supplies the context for this call
        // and the next.
        RepositoryFactory.createRepository(clickListener.fragment.getActivity()).resetInstance();

        clickListener.fragment.appPreferences.resetAndRefresh(((BaseActivity) clickListener.fragment.getActivity()).navigator, clickListener.fragment.getActivity());
    }

    @Override
    public void onCancel() {
        //do nothing
    }
}
