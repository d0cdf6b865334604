/*
 * View interface implemented by ProfilePicFragment; it declares no callbacks.
 */
package com.cylabex.acts.profile;

interface ProfilePicView {
}
