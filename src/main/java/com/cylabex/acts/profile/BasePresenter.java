/*
 * Empty marker interface that the profile screen's presenter implements.
 */
package com.cylabex.acts.profile;

public interface BasePresenter {
}
