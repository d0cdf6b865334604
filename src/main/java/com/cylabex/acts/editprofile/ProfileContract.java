/*
 * Empty interface that EditProfilePresenter implements; it declares no methods.
 */
package com.cylabex.acts.editprofile;

interface ProfileContract {
}
