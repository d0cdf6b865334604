/*
 * Screen contract that the presenter and its callbacks drive: progress, errors and the two user
 * lists.
 */
package com.cylabex.acts.followers;

import com.cylabex.acts.data.User;

import java.util.ArrayList;

interface FollowView {

    void showProgress(boolean inProgress);

    void showError(String message);

    void showFollowing(ArrayList<User> following);

    void showFollowers(ArrayList<User> followers);
}
