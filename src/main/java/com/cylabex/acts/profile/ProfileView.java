/*
 * Callbacks that the presenter and its listeners use to update the profile screen.
 */
package com.cylabex.acts.profile;

import com.cylabex.acts.data.User;

public interface ProfileView {

    void showProfile(User member);

    void setLoading(boolean isLoading);

    void showFollowResult(String s);

    void showReward(String reward);
}
