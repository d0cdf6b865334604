/*
 * Empty marker interface; OtherAppsPresenter implements it but gains no methods from it.
 */
package com.cylabex.acts.otherapps;

interface OtherAppsContract {

}
