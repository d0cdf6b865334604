/*
 * Drives the search fragment's web view. It shows progress while a page loads and hides it once
 * loading settles. Every link the page tries to open goes to the fragment's presenter instead of
 * being followed by the view. The flags pageFinished and userNavigated are shared with the
 * fragment so a real finish can be told apart from one that belongs to a load cut short by a link
 * click.
 */
package com.cylabex.acts.gstnsearch;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class GstnWebViewClient extends WebViewClient {

    final FrGSTN fragment;

    GstnWebViewClient(final FrGSTN f) {
        fragment = f;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // If a link was clicked before the previous page finished, userNavigated is set. That
        // finish then leaves pageFinished false, and the flag is cleared without hiding progress.
        if (!fragment.userNavigated) {
            fragment.pageFinished = true;
        }
        if (fragment.pageFinished)
            fragment.showProgress(false);
        else
            fragment.userNavigated = false;

        // hide the site's header, footer and navigation elements
        view.loadUrl("javascript:(function() { " +
                "document.getElementsByTagName('footer')[0].style.display='none';" +
                "document.getElementsByTagName('ng-include')[0].style.display='none'; " +
                "document.querySelector('div[data-ng-controller]').style.display = 'none';" +
                "document.querySelector('div[data-name=\"Home\"]').style.display = 'none';" +
                "document.querySelector('ng-include').style.display = 'none';" +
                "})()");
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.pageFinished = false;
        fragment.showProgress(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The presenter is given the address through three calls in this order. Returning true
        // stops the web view from loading the address itself.
        fragment.presenter.onUrlRedirect(url);
        fragment.presenter.onUrlLoading(url);
        if (!fragment.pageFinished) {
            fragment.userNavigated = true;
        }
        fragment.pageFinished = false;
        fragment.presenter.onUrlOpen(url);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Newer platform callback; it routes to the string form so both behave the same.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

}
