/*
 * Marker interface with no members, implemented by LocalDataPresenter.
 */
package com.cylabex.acts.modules.local;

public interface LocalDataContract {

}
