/*
 * Contract the presenter drives: it receives the presenter, is configured, then loads URLs.
 */
package com.cylabex.acts.gstnsearch;

import com.cylabex.acts.ResultCallback;
import com.cylabex.acts.modules.remote.detail.LinkResolver;

public interface GstnView extends ResultCallback<GstnPresenter> {

    void configure(LinkResolver linkResolver);

    void loadUrl(String url);
}
