/*
 * Presenter that registers itself with its view when it is built, and on start configures the view
 * and loads the resolver's URL. Only onUrlOpen acts; the other URL hooks are empty.
 */
package com.cylabex.acts.gstnsearch;

import com.cylabex.acts.modules.remote.detail.LinkResolver;

public class GstnPresenterImpl implements GstnPresenter {

    private GstnView view;
    private LinkResolver request;

    public GstnPresenterImpl(GstnView view, LinkResolver request) {
        this.view = view;
        this.request = request;
        // Hands this presenter to the view before start can be called.
        this.view.onResult(this);
    }

    @Override
    public void onUrlLoading(String url) {
    }

    @Override
    public void onUrlRedirect(String url) {
    }

    @Override
    public void onUrlOpen(String url) {
        view.loadUrl(url);
    }

    @Override
    public void start() {
        view.configure(request);
        // Runs after configure, so the page loads with the client and settings already applied.
        view.loadUrl(request.getUrl());
    }
}
