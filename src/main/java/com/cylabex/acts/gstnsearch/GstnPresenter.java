/*
 * Callbacks that the presenter of the page view receives for URL loading, redirects and opens.
 */
package com.cylabex.acts.gstnsearch;

import com.cylabex.acts.Startable;

public interface GstnPresenter extends Startable {

    void onUrlLoading(String url);

    void onUrlRedirect(String url);

    void onUrlOpen(String url);
}
