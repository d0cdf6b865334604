/*
 * Screen-side callbacks for a profile save: success, progress visibility and error text.
 */
package com.cylabex.acts.editprofile;

interface EditProfileView {
    void onProfileSaved();

    void showProgress(boolean visible);

    void showError(String error);
}
