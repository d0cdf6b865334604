/*
 * Presenter contract for the remote detail screen; it adds nothing to Startable.
 */
package com.cylabex.acts.modules.remote.detail;

import com.cylabex.acts.Startable;

interface DetailsPresenter extends Startable {
}
